/*
 * Applies the sort picked in the popup list, sets the sort label to that option's text, and closes
 * the popup.
 */
package cn.bririnex.home;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
  final CloudProductLibraryActivity activity;
  final ListPopupWindow popup;

  SortItemClickListener(CloudProductLibraryActivity activity, ListPopupWindow popup) {
    this.activity = activity;
    this.popup = popup;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
    // Index 0 sorts by CreateTime descending, 1 by DistributorCommission descending, and 2 by
    // SalesPrice ascending. Any other index applies no sort but still updates the label.
    switch (index) {
      case 0:
        activity.applySort("CreateTime", "Desc");
        break;
      case 1:
        activity.applySort("DistributorCommission", "Desc");
        break;
      case 2:
        activity.applySort("SalesPrice", "Asc");
        break;
    }
    // The index must fall within sortOptions, or this lookup throws
    // ArrayIndexOutOfBoundsException.
    activity.tvSort.setText(CloudProductLibraryActivity.sortOptions[index]);
    popup.dismiss();
  }
}
