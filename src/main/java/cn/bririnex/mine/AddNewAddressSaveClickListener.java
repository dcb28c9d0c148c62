/*
 * Debounced click relay for one address-form view into AddNewAddressActivity.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that calls AddNewAddressActivity.onAddressFormClick, not onClick, passing the
 * clicked view.
 */
class AddNewAddressSaveClickListener extends DebouncingOnClickListener {
  final AddNewAddressActivity$$ViewBinder binder;
  final AddNewAddressActivity activity;

  AddNewAddressSaveClickListener(AddNewAddressActivity$$ViewBinder binder,
      AddNewAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Goes to onAddressFormClick, the same method the area and city listeners call, so that method
    // must check which view was tapped.
    activity.onAddressFormClick(view);
  }
}
