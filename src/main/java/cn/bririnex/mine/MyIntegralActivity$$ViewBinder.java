/*
 * Looks up the integral screen's recharge row, title text and integral count by id and stores them
 * in the activity's fields, putting a click listener built from this binder and the activity on
 * the recharge row. Each id goes through findRequiredView, so a missing view fails while binding;
 * unbind clears the three fields again.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recharge row is both stored in a field and given the click listener, so the same view
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'click'");
    target.rlRecharge = finder.castView(view, R.id.rl_recharge, "field 'rlRecharge'");
    view.setOnClickListener(new MyIntegralClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tvIntegralNum'");
    target.tvIntegralNum = finder.castView(view, R.id.tv_integral_num, "field 'tvIntegralNum'");
  }

  @Override public void unbind(T target) {
    target.rlRecharge = null;
    target.tvCenter = null;
    target.tvIntegralNum = null;
  }
}
