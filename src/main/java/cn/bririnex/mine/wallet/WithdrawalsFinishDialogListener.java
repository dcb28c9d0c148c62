/*
 * Confirm closes the withdrawals screen by calling finish on it. Cancel only dismisses the dialog,
 * so the user stays where they were.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class WithdrawalsFinishDialogListener implements DialogUtil.TipsDialogListener {
    final WithdrawalsActivity activity;

    WithdrawalsFinishDialogListener(WithdrawalsActivity activity) {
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
