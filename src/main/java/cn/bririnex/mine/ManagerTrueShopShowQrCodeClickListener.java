/*
 * Passes debounced clicks from one bound view on to the shop activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

class ManagerTrueShopShowQrCodeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ManagerTrueShopActivity$$ViewBinder binder;
    final ManagerTrueShopActivity activity;

    ManagerTrueShopShowQrCodeClickListener(ManagerTrueShopActivity$$ViewBinder binder, ManagerTrueShopActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for taps it accepts.
        activity.onClick(view);
    }
}
