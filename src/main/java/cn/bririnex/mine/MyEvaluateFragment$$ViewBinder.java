/*
 * Looks up the evaluation fragment's list view and view flipper by resource id and stores them in
 * the fragment's fields, then puts a click listener, built from this binder and the fragment, on
 * the retry image. Each id is looked up with findRequiredView, so a layout without one of them
 * fails while binding instead of leaving a null field.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class MyEvaluateFragment$$ViewBinder<T extends MyEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_evaluate_manage, "field 'xlvEvaluateManage'");
    target.xlvEvaluateManage = finder.castView(view, R.id.xlv_evaluate_manage, "field 'xlvEvaluateManage'");
    view = finder.findRequiredView(source, R.id.vf_evaluate_manage, "field 'vfEarningsDetailedList'");
    target.vfEarningsDetailedList = finder.castView(view, R.id.vf_evaluate_manage, "field 'vfEarningsDetailedList'");
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(new MyEvaluateFragmentClickListener(this, target));
  }

  /**
   * Only the two view fields are cleared; the listener set on the retry image stays on that view.
   */
  @Override public void unbind(T target) {
    target.xlvEvaluateManage = null;
    target.vfEarningsDetailedList = null;
  }
}
