/*
 * Binds the activity's layout views to its fields by id. For each field it finds the required view
 * in the source, casts it to the field's type and stores it on the target. The sort label also
 * gets a click listener. bind must run after the layout exists and before the activity reads any
 * of these fields. unbind clears the same fields.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.zeno.gridviewloadmore.PullToRefreshLayout;

public class CloudProductLibraryActivity$$ViewBinder<T extends CloudProductLibraryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string passed with each id names
        // the field, so a failed lookup or cast reports which field it was for.
        View view;
        view = finder.findRequiredView(source, R.id.vf_search, "field 'vfSearch'");
        target.vfSearch = finder.castView(view, R.id.vf_search, "field 'vfSearch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        // This view has two roles, so its description names both the field and the sortClick
        // method. It is stored in tvSort and then given a SortClickListener built from this binder
        // and the target.
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sortClick'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view.setOnClickListener(new SortClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'");
        target.ivPic1 = finder.castView(view, R.id.iv_pic1, "field 'ivPic1'");
        view = finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'");
        target.ivPic2 = finder.castView(view, R.id.iv_pic2, "field 'ivPic2'");
        view = finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'");
        target.ivPic3 = finder.castView(view, R.id.iv_pic3, "field 'ivPic3'");
        view = finder.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4'");
        target.ivPic4 = finder.castView(view, R.id.iv_pic4, "field 'ivPic4'");
        view = finder.findRequiredView(source, R.id.ll_ad_layout, "field 'llAdLayout'");
        target.llAdLayout = finder.castView(view, R.id.ll_ad_layout, "field 'llAdLayout'");
        view = finder.findRequiredView(source, R.id.gv_product_library, "field 'gvProductLibrary'");
        target.gvProductLibrary = finder.castView(view, R.id.gv_product_library, "field 'gvProductLibrary'");
        view = finder.findRequiredView(source, R.id.vf_added_commodity, "field 'vfAddedCommodity'");
        target.vfAddedCommodity = finder.castView(view, R.id.vf_added_commodity, "field 'vfAddedCommodity'");
    }

    /**
     * Nulls all fifteen fields that bind assigns, in the same order. After this the activity must
     * not touch them until bind runs again. The click listener set on the sort view is not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.vfSearch = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.refreshView = null;
        target.tvSort = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.ivPic4 = null;
        target.llAdLayout = null;
        target.gvProductLibrary = null;
        target.vfAddedCommodity = null;
    }
}
