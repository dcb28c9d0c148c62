package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

/**
 * The certification-state dialog of the store wallet (under review, rejected): both buttons close it.
 */
class MyWalletDialogListener implements DialogUtil.TipsDialogListener {
    final MyWalletActivity activity;

    MyWalletDialogListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
