package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

/**
 * The "leave this edit?" dialog of the bind screen: confirm leaves, cancel stays.
 */
class BankCardBindDialogCallback implements DialogUtil.TipsDialogListener {
    final BankCardBindActivity activity;

    BankCardBindDialogCallback(BankCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
