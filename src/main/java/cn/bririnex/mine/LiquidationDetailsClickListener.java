/*
 * Forwards debounced clicks on views bound by the ButterKnife binder to the liquidation details
 * activity's onClick, passing the clicked view along.
 */
package cn.bririnex.mine;

import android.view.View;

class LiquidationDetailsClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LiquidationDetailsActivity$$ViewBinder binder;
    final LiquidationDetailsActivity activity;

    LiquidationDetailsClickListener(LiquidationDetailsActivity$$ViewBinder binder, LiquidationDetailsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
