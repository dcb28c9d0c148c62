/*
 * Binds the title text, view pager and tab layout of EvaluateManageActivity from the inflated
 * layout into its fields, and unbind sets them back to null. Each lookup is required, so a layout
 * missing one of the three ids makes bind fail.
 */
package cn.bririnex.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class EvaluateManageActivity$$ViewBinder<T extends EvaluateManageActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.vp_evaluate_manage, "field 'vpEvaluateManage'");
        target.vpEvaluateManage = finder.castView(view, R.id.vp_evaluate_manage, "field 'vpEvaluateManage'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    /**
     * Clearing the fields drops the activity's references to the views.
     */
    @Override public void unbind(T target) {
        target.tvCenter = null;
        target.vpEvaluateManage = null;
        target.tabLayout = null;
    }
}
