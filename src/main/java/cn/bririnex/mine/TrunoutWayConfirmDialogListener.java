/*
 * Tips dialog listener tied to the fragment's withdraw response handler: confirming closes the
 * dialog and finishes the activity that hosts the fragment, while cancelling only closes the
 * dialog.
 */
package cn.bririnex.mine;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class TrunoutWayConfirmDialogListener implements DialogUtil.TipsDialogListener {
  final TrunoutWayFragment.WithdrawResponseHandler wayCallback;

  TrunoutWayConfirmDialogListener(TrunoutWayFragment.WithdrawResponseHandler wayCallback) {
    this.wayCallback = wayCallback;
  }

  @Override
  public void onConfirm(Dialog dialog) {
    dialog.dismiss();

    wayCallback.fragment.getActivity().finish();
  }

  @Override
  public void onCancel(Dialog dialog) {
    dialog.dismiss();
  }
}
