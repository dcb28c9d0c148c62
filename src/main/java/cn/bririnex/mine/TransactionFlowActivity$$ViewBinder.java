/*
 * Binds the transaction-flow screen's title text, refreshable list and view flipper into the
 * activity's fields, and attaches a click listener to the back button that is built from this
 * binder and the target. unbind clears the three view fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TransactionFlowActivity$$ViewBinder<T extends TransactionFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_transaction_flow, "field 'xlvTransactionFlow'");
    target.xlvTransactionFlow = finder.castView(view, R.id.xlv_transaction_flow, "field 'xlvTransactionFlow'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    // The back button is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new TransactionFlowBackListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.xlvTransactionFlow = null;
    target.vf = null;
  }
}
