/*
 * Wires the six views of one classification list row to a ViewHolder's fields through ButterKnife:
 * the name and count texts, the toggle, the recommended-goods area and the delete and edit texts.
 * Binding happens once per inflated row, and unbind releases the references.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.zcw.togglebutton.ToggleButton;

public class ClassificationManageActivity$MyListAdapter$ViewHolder$$ViewBinder<T extends ClassificationManageActivity.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id inside the row view passed as source, failing with the quoted description
     * if it is absent. It casts each view to its field type, so the row layout must contain all
     * six ids with matching view kinds.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_classification_name, "field 'tvClassificationName'");
        target.tvClassificationName = finder.castView(view, R.id.tv_classification_name, "field 'tvClassificationName'");
        view = finder.findRequiredView(source, R.id.tv_commodity_number, "field 'tvCommodityNumber'");
        target.tvCommodityNumber = finder.castView(view, R.id.tv_commodity_number, "field 'tvCommodityNumber'");
        view = finder.findRequiredView(source, R.id.tb_added_store_home, "field 'tbAddedStoreHome'");
        target.tbAddedStoreHome = finder.castView(view, R.id.tb_added_store_home, "field 'tbAddedStoreHome'");
        view = finder.findRequiredView(source, R.id.ll_manager_recommended, "field 'llManagerRecommended'");
        target.llManagerRecommended = finder.castView(view, R.id.ll_manager_recommended, "field 'llManagerRecommended'");
        view = finder.findRequiredView(source, R.id.tv_delete_calss, "field 'tvDeleteClass'");
        target.tvDeleteClass = finder.castView(view, R.id.tv_delete_calss, "field 'tvDeleteClass'");
        view = finder.findRequiredView(source, R.id.tv_edit_class, "field 'tvEditClass'");
        target.tvEditClass = finder.castView(view, R.id.tv_edit_class, "field 'tvEditClass'");
    }

    /**
     * Clears every field bind assigned, so a holder kept after this no longer refers to its row's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvClassificationName = null;
        target.tvCommodityNumber = null;
        target.tbAddedStoreHome = null;
        target.llManagerRecommended = null;
        target.tvDeleteClass = null;
        target.tvEditClass = null;
    }
}
