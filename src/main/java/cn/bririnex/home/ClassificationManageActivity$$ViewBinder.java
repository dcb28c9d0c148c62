/*
 * Wires the classification management screen's title-bar texts, the top-right container, the view
 * flipper and the pull-to-refresh list to the target activity's fields through ButterKnife. The
 * fields are filled on bind and set to null on unbind.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class ClassificationManageActivity$$ViewBinder<T extends ClassificationManageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found with findRequiredView, which fails with the quoted field description if
     * the id is missing from the source. castView then converts it to the field's declared type.
     * The layout must already be set before this runs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.vf_classification_manage, "field 'vfClassificationManage'");
        target.vfClassificationManage = finder.castView(view, R.id.vf_classification_manage, "field 'vfClassificationManage'");
        view = finder.findRequiredView(source, R.id.lv_classification_manage, "field 'lvClassificationManage'");
        target.lvClassificationManage = finder.castView(view, R.id.lv_classification_manage, "field 'lvClassificationManage'");
    }

    /**
     * Sets to null each field that bind filled, so the activity stops holding the views; any later
     * read of these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.vfClassificationManage = null;
        target.lvClassificationManage = null;
    }
}
