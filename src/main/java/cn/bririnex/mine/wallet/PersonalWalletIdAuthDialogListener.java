package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.mine.IDAuthenticateActivity;
import cn.bririnex.utils.DialogUtil;

class PersonalWalletIdAuthDialogListener implements DialogUtil.TipsDialogListener {
    final PersonalWalletActivity activity;

    PersonalWalletIdAuthDialogListener(PersonalWalletActivity activity) {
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
