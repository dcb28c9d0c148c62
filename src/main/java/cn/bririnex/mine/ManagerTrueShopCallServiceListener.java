package cn.bririnex.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import cn.bririnex.utils.DialogUtil;

/** Confirming the "call customer service" dialog dials the number it names. */
class ManagerTrueShopCallServiceListener implements DialogUtil.TipsDialogListener {
    final ManagerTrueShopActivity activity;

    ManagerTrueShopCallServiceListener(ManagerTrueShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
