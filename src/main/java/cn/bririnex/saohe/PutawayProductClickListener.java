/*
 * Forwards a debounced click to PutAwayProductActivity.putawayProduct, so quick repeat taps are
 * filtered before it runs. The listener keeps the binder and the activity it was built with.
 */
package cn.bririnex.saohe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PutawayProductClickListener extends DebouncingOnClickListener {
    final PutAwayProductActivity$$ViewBinder binder;
    final PutAwayProductActivity target;

    PutawayProductClickListener(PutAwayProductActivity$$ViewBinder binder, PutAwayProductActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.putawayProduct(view);
    }
}
