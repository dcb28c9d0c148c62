/*
 * Implements both dialog callbacks, with the stored number fixed at construction; confirming
 * starts the call and cancelling runs an empty body.
 */
package cn.bririnex.locallife;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.bririnex.utils.DialogUtil;

/**
 * 确认后拨打商家电话
 */
class CallSellerPhoneAction implements DialogUtil.TipsDialogListener {
    final Context context;
    final String phone;

    CallSellerPhoneAction(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // ACTION_CALL dials at once instead of opening the dialer and needs the CALL_PHONE
        // permission; a null phone yields the URI "tel:null".
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
