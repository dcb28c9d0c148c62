/*
 * The "yes" button of the discard dialog dismisses it and then finishes the activity, without
 * setting any result here, so the edits are dropped.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

class StoreInfoEditDiscardConfirmListener implements android.view.View.OnClickListener {
    final StoreInfoEditActivity activity;
    final Dialog dialog;

    StoreInfoEditDiscardConfirmListener(StoreInfoEditActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        activity.finish();
    }
}
