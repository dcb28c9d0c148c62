/*
 * Confirming the tips dialog opens a fixed web page in whatever app handles ACTION_VIEW, and
 * cancelling does nothing.
 */
package cn.bririnex.saohe;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import cn.bririnex.utils.DialogUtil;

class DownloadDialogListener implements DialogUtil.TipsDialogListener {
    final LoginActivity activity;

    DownloadDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://app.qq.com/#id=detail&appid=100733732"));
        // The login activity, not the dialog, is the context that starts the intent.
        this.activity.startActivity(intent);
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
