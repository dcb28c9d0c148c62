package cn.bririnex.mine.wallet;

import android.app.Dialog;

import cn.bririnex.mine.IDAuthenticateActivity;
import cn.bririnex.utils.DialogUtil;

/**
 * The "not certified" dialog of the store wallet: confirm goes to the real-name certification.
 */
class MyWalletIdAuthDialogListener implements DialogUtil.TipsDialogListener {
    final MyWalletActivity activity;

    MyWalletIdAuthDialogListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        activity.openActivity(IDAuthenticateActivity.class);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
