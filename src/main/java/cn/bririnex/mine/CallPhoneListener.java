/*
 * Dialog callback that, on confirm, starts a direct phone call from the given activity; cancel
 * does nothing.
 */
package cn.bririnex.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import cn.bririnex.utils.DialogUtil;

/** Confirming the dialog calls the customer service line it names. */
class CallPhoneListener implements DialogUtil.TipsDialogListener {
    final Activity activity;

    CallPhoneListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // ACTION_CALL needs the CALL_PHONE permission to be granted, otherwise startActivity
        // throws a SecurityException; the dialog is not dismissed here.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
