/*
 * Confirm posts the string "update_balance" on the default EventBus, dismisses the dialog, and
 * finishes the withdrawals activity reached through the request callback. Cancel only dismisses
 * the dialog.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class WithdrawalsBalanceDialogListener implements DialogUtil.TipsDialogListener {
    final WithdrawalsActivity.WithdrawalsRequestCallback owner;

    WithdrawalsBalanceDialogListener(WithdrawalsActivity.WithdrawalsRequestCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        org.greenrobot.eventbus.EventBus.getDefault().post("update_balance");
        dialog.dismiss();
        this.owner.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
