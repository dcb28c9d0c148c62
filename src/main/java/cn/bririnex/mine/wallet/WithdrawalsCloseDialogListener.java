/*
 * Confirm finishes the withdrawals activity directly, without dismissing the dialog first. Cancel
 * dismisses the dialog and keeps the user on the screen.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class WithdrawalsCloseDialogListener implements DialogUtil.TipsDialogListener {
    final WithdrawalsActivity activity;

    WithdrawalsCloseDialogListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        this.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
