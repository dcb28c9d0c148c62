package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the activity's onAddressFormClick(view), which must tell the bound
 * views apart itself.
 */
class AddNewAddressAreaClickListener extends DebouncingOnClickListener {
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddNewAddressAreaClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onAddressFormClick(view);
    }
}
