/*
 * Forwards a debounced reward-integral click to integralOperational, the same method the
 * operational listener calls.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewardIntegralWaitOperationalClickListener extends DebouncingOnClickListener {
    final RewardIntegralActivity$$ViewBinder binder;
    final RewardIntegralActivity activity;

    RewardIntegralWaitOperationalClickListener(RewardIntegralActivity$$ViewBinder binder, RewardIntegralActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // The view is passed on unchanged; a tap that comes right after another is dropped by
        // ButterKnife's debounce first.
        this.activity.integralOperational(view);
    }
}
