/*
 * Click listener for a bottom dialog on ManagerTrueShopActivity; a click only dismisses the dialog
 * and leaves the activity as it is.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class ManagerTrueShopDialogClickListener implements android.view.View.OnClickListener {
    final ManagerTrueShopActivity activity;
    final BottomDialog dialog;

    ManagerTrueShopDialogClickListener(ManagerTrueShopActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
