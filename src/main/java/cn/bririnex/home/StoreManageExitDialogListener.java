/*
 * The confirm button only dismisses the dialog and stays on the store management screen. Cancel
 * dismisses the dialog and then finishes StoreManageActivity.
 */
package cn.bririnex.home;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class StoreManageExitDialogListener implements DialogUtil.TipsDialogListener {
    final StoreManageActivity activity;

    StoreManageExitDialogListener(StoreManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
        activity.finish();
    }
}
