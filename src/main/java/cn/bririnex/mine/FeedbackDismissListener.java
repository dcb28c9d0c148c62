/*
 * Click listener that only dismisses the given dialog, unlike the variant that also finishes the
 * feedback activity.
 */
package cn.bririnex.mine;

import android.app.Dialog;
import android.view.View;

class FeedbackDismissListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;
    final Dialog dialog;

    FeedbackDismissListener(FeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
