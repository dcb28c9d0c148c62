/*
 * Click handler that dismisses the dialog and then finishes the activity. Dismissing first keeps
 * the dialog's window from staying attached to a finishing activity.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
  final OperationClassificationNameActivity activity;
  final Dialog dialog;

  DismissAndFinishListener(OperationClassificationNameActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.finish();
  }
}
