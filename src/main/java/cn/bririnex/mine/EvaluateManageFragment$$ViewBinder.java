/*
 * Binds EvaluateManageFragment's list and flipper fields from its inflated view and wires a click
 * listener onto the retry image. unbind nulls only the two fields.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class EvaluateManageFragment$$ViewBinder<T extends EvaluateManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.xlv_evaluate_manage, "field 'xlvEvaluateManage'");
    target.xlvEvaluateManage = finder.castView(view, R.id.xlv_evaluate_manage, "field 'xlvEvaluateManage'");
    view = finder.findRequiredView(source, R.id.vf_evaluate_manage, "field 'vfEarningsDetailedList'");
    target.vfEarningsDetailedList = finder.castView(view, R.id.vf_evaluate_manage, "field 'vfEarningsDetailedList'");
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    // The listener is built from both this binder and the target fragment.
    view.setOnClickListener(new EvaluateManageClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.xlvEvaluateManage = null;
    target.vfEarningsDetailedList = null;
  }
}
