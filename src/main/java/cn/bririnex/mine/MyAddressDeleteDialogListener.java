/*
 * Tips dialog listener for deleting an address: confirm deletes the parent listener's entity at
 * the position held in the view's tag and then closes the dialog; cancel only closes it.
 */
package cn.bririnex.mine;

import android.app.Dialog;
import android.view.View;

import cn.bririnex.utils.DialogUtil;

class MyAddressDeleteDialogListener implements DialogUtil.TipsDialogListener {
    final MyAddressActivity.AddressItemClickListener parent;
    final View view;

    MyAddressDeleteDialogListener(MyAddressActivity.AddressItemClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The view's tag must hold an Integer, or this cast throws.
        parent.activity.deleteAddress(parent.entity, (Integer) view.getTag());
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
