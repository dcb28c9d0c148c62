/*
 * Runs a cloud product search when the search field's editor action fires. It writes the keyword
 * into the activity's shared search condition, resets pageIndex and the displayed child to 0, and
 * reloads. The activity's mode picks whether the keyword filters by supplier name, operator system
 * name or product name, and the other two are blanked.
 */
package cn.bririnex.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CloudProductSearchActionListener implements TextView.OnEditorActionListener {
  final CloudProductLibraryActivity activity;
  /**
   * Cleared by each handled call and set again by the next call that carries a key event while it
   * is cleared.
   */
  boolean ready;

  CloudProductSearchActionListener(CloudProductLibraryActivity activity) {
    this.activity = activity;
    ready = true;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Only every other key event call is handled; a soft-keyboard action without one always is
    if (ready || event == null) {
      ready = false;
      if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
        String keyword = activity.etSearch.getText().toString();
        // An empty keyword also resets the industry filter and the top-right label text.
        if (TextUtils.isEmpty(keyword)) {
          activity.condition.setMerchantIndustryID("00000000-0000-0000-0000-000000000000");
          activity.tvTopRight.setText("全部分类");
        }
        activity.initialized = true;
        activity.vfAddedCommodity.setDisplayedChild(0);
        // The supplier ID filter is reset on every search, whatever the mode.
        activity.condition.setSupplierID("00000000-0000-0000-0000-000000000000");
        activity.pageIndex = 0;
        // Example: mode 2 with keyword "abc" sets the operator system name to "abc" and blanks the
        // supplier and product names. Any mode other than 1 or 2 searches by product name.
        switch (activity.mode) {
          case 1:
            activity.condition.setSupplierName(keyword);
            activity.condition.setOperatorSystemName("");
            activity.condition.setProductName("");
            break;
          case 2:
            activity.condition.setSupplierName("");
            activity.condition.setOperatorSystemName(keyword);
            activity.condition.setProductName("");
            break;
          default:
            activity.condition.setSupplierName("");
            activity.condition.setOperatorSystemName("");
            activity.condition.setProductName(keyword);
        }
        activity.loadProducts(1);
        activity.hideKeyboard(activity.etSearch);
        return true;
      }
    } else {
      ready = true;
    }
    // Returning false leaves the action to default handling.
    return false;
  }
}
