/*
 * Routes debounced clicks on views bound by the ButterKnife binder to the address form activity's
 * onAddressFormClick.
 */
package cn.bririnex.mine;

import android.view.View;

class AddNewAddressClickListener extends butterknife.internal.DebouncingOnClickListener {
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddNewAddressClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so one handler can serve every bound view.
        activity.onAddressFormClick(view);
    }
}
