/*
 * Click listener that closes the bottom dialog it was built with, whatever view was clicked, and
 * does nothing else on the click.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class AddNewAddressDismissClickListener implements View.OnClickListener {
  final BottomDialog dialog;
  final AddNewAddressActivity activity;

  AddNewAddressDismissClickListener(AddNewAddressActivity activity, BottomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
