/*
 * Confirm opens the identity authentication screen and then finishes the withdrawals activity, so
 * pressing Back from authentication does not return to it. Cancel only dismisses the dialog.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.mine.IDAuthenticateActivity;
import cn.bririnex.utils.DialogUtil;

class WithdrawalsIdAuthDialogListener implements DialogUtil.TipsDialogListener {
    final WithdrawalsActivity activity;

    WithdrawalsIdAuthDialogListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        this.activity.openActivity(IDAuthenticateActivity.class);
        this.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
