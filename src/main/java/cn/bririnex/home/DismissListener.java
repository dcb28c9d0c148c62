/*
 * Click handler that only dismisses the given dialog, so the activity stays open, unlike
 * DismissAndFinishListener.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
  final OperationClassificationNameActivity activity;
  final Dialog dialog;

  DismissListener(OperationClassificationNameActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
