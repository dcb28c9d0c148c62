/*
 * Handles the buttons of a tips dialog raised by the ID authentication submit response handler:
 * confirm opens the authentication status screen, and cancel only closes the dialog.
 */
package cn.bririnex.mine;

import android.app.Dialog;
import android.os.Bundle;

import cn.bririnex.utils.DialogUtil;

class IDAuthenticateStatusDialogListener implements DialogUtil.TipsDialogListener {
    final IDAuthenticateActivity.SubmitResponseHandler parent;

    IDAuthenticateStatusDialogListener(IDAuthenticateActivity.SubmitResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putInt("0", 3);
        parent.activity.openActivity(AuthenticateStatusActivity.class, bundle);
        // Finishing after the status screen starts removes the ID form from the back stack, so
        // Back does not return to it.
        parent.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
