/*
 * Forwards debounced clicks on one ScanQRCodePayActivity view to the activity's onClick, as its
 * Alipay, Balance, TopLeft and Wechat siblings do.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQRCodePayIntegralClickListener extends DebouncingOnClickListener {
    final ScanQRCodePayActivity$$ViewBinder binder;
    final ScanQRCodePayActivity activity;

    ScanQRCodePayIntegralClickListener(ScanQRCodePayActivity$$ViewBinder binder, ScanQRCodePayActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The superclass filters out clicks that arrive right after a handled one before this runs.
     */
    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
