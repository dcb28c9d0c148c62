/*
 * Debounced click relay from one MineFragment view to the fragment's shared onClick method.
 */
package cn.bririnex.mine;

import android.view.View;

class MineFragmentNoviceTutorialListener extends butterknife.internal.DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineFragmentNoviceTutorialListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps filtered by the base class never reach this call.
        fragment.onClick(view);
    }
}
