/*
 * Click listener that only closes the bottom dialog it was given, and the click changes no state
 * on the shop info activity.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class TrueShopWriteInfoDismissClickListener implements View.OnClickListener {
  final BottomDialog dialog;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoDismissClickListener(TrueShopWriteInfoActivity activity, BottomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
