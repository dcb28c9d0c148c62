/*
 * Handles a tips dialog whose two buttons behave the same: both confirm and cancel only dismiss
 * the dialog and change nothing else.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.utils.DialogUtil;

class PersonalWalletDismissDialogListener implements DialogUtil.TipsDialogListener {
    final BaseActivity activity;

    PersonalWalletDismissDialogListener(BaseActivity activity) {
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
