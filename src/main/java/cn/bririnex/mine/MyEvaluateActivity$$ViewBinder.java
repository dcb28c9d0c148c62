/*
 * Wires MyEvaluateActivity's title text, evaluation pager and tab strip to their layout views by
 * id in bind; unbind nulls the same three fields so the activity stops holding the views.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyEvaluateActivity$$ViewBinder<T extends cn.bririnex.mine.MyEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // castView converts the found view to the field's declared type, and the field name is used in
    // the failure message.
    view = finder.findRequiredView(source, R.id.vp_evaluate_manage, "field 'vpEvaluateManage'");
    target.vpEvaluateManage = finder.castView(view, R.id.vp_evaluate_manage, "field 'vpEvaluateManage'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.vpEvaluateManage = null;
    target.tabLayout = null;
  }
}
