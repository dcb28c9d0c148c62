/*
 * When the sort popup closes, this sets the sort label's right-hand compound drawable to icon_down
 * and leaves the other three sides empty.
 */
package cn.bririnex.home;

import android.widget.PopupWindow;

import cn.bririnex.saohe.R;

class SortDismissListener implements PopupWindow.OnDismissListener {
  final CloudProductLibraryActivity activity;

  SortDismissListener(CloudProductLibraryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.tvSort.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        activity.resources.getDrawable(R.mipmap.icon_down),
        null);
  }
}
