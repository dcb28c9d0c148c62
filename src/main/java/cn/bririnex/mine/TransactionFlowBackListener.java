/*
 * Passes a debounced click from the transaction-flow screen on to TransactionFlowActivity.onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransactionFlowBackListener extends DebouncingOnClickListener {
  final TransactionFlowActivity$$ViewBinder binder;
  final TransactionFlowActivity activity;

  TransactionFlowBackListener(TransactionFlowActivity$$ViewBinder binder,
      TransactionFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife clears its flag before this call and re-enables clicks through a post to the
    // main looper.
    activity.onClick(view);
  }
}
