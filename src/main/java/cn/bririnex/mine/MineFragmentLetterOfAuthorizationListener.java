/*
 * Sends debounced clicks on one bound view to MineFragment.onClick, a handler shared with the
 * other MineFragment listeners.
 */
package cn.bririnex.mine;

import android.view.View;

class MineFragmentLetterOfAuthorizationListener extends butterknife.internal.DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    /**
     * The fragment reference is fixed at construction.
     */
    MineFragmentLetterOfAuthorizationListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
