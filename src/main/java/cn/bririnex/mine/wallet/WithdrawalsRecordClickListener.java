/*
 * Forwards a click to the fragment's onClick, which tells views apart by id. The debouncing base
 * class drops rapid repeat taps before doClick is reached.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the retry icon to WithdrawalsRecordFragment.onClick.
 */
class WithdrawalsRecordClickListener extends DebouncingOnClickListener {
    final WithdrawalsRecordFragment$$ViewBinder binder;
    final WithdrawalsRecordFragment fragment;

    WithdrawalsRecordClickListener(WithdrawalsRecordFragment$$ViewBinder binder, WithdrawalsRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
