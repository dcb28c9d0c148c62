/*
 * Sends a debounced click from the reward-integral screen to
 * RewardIntegralActivity.integralOperational, the method the wait-operational listener also calls.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewardIntegralOperationalClickListener extends DebouncingOnClickListener {
    final RewardIntegralActivity$$ViewBinder binder;
    final RewardIntegralActivity activity;

    RewardIntegralOperationalClickListener(RewardIntegralActivity$$ViewBinder binder, RewardIntegralActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // Both integral listeners use this method, so it gets the clicked view to tell them apart.
        this.activity.integralOperational(view);
    }
}
