/*
 * Confirm opens the identity authentication screen through the activity's openActivity and leaves
 * the dialog showing. Cancel only dismisses the dialog and keeps the user on the wallet screen.
 */
package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.mine.IDAuthenticateActivity;
import cn.bririnex.base.BaseActivity;
import cn.bririnex.utils.DialogUtil;

class PersonalWalletIdAuthDialogListener implements DialogUtil.TipsDialogListener {
    final BaseActivity activity;

    PersonalWalletIdAuthDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        activity.openActivity(IDAuthenticateActivity.class);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
