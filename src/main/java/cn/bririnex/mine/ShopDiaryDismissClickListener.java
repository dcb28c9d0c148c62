/*
 * Cancel action for the shop diary delete dialog: the click only closes the bottom dialog, so no
 * request is sent and the list stays as it is.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class ShopDiaryDismissClickListener implements View.OnClickListener {
  final BottomDialog dialog;
  final ShopkeeperDiaryActivity.MyListAdapter.DeleteClickListener holder;

  ShopDiaryDismissClickListener(ShopkeeperDiaryActivity.MyListAdapter.DeleteClickListener holder,
      BottomDialog dialog) {
    this.holder = holder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
