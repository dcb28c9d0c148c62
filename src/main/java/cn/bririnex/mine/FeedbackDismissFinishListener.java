/*
 * Click listener that closes the given dialog and then finishes the feedback activity, so one tap
 * leaves both.
 */
package cn.bririnex.mine;

import android.app.Dialog;
import android.view.View;

class FeedbackDismissFinishListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;
    final Dialog dialog;

    FeedbackDismissFinishListener(FeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finished activity.
        dialog.dismiss();
        activity.finish();
    }
}
