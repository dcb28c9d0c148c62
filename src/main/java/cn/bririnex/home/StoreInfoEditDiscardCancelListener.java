/*
 * The "no" button of the discard dialog only dismisses it, leaving the edit screen and its text as
 * they were.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

class StoreInfoEditDiscardCancelListener implements android.view.View.OnClickListener {
    final StoreInfoEditActivity activity;
    final Dialog dialog;

    StoreInfoEditDiscardCancelListener(StoreInfoEditActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
