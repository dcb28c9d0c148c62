/*
 * Relays accepted taps on one bound view to MineFragment.onClick after the base class debounces
 * them.
 */
package cn.bririnex.mine;

import android.view.View;

class MineFragmentMyWalletListener extends butterknife.internal.DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineFragmentMyWalletListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes through unchanged.
        fragment.onClick(view);
    }
}
