/*
 * Debounced Butter Knife click listener created by the fragment's view binder; each click that
 * passes the debounce goes to EvaluateManageFragment.onClick with the clicked view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateManageClickListener extends DebouncingOnClickListener {
    final EvaluateManageFragment$$ViewBinder binder;
    final EvaluateManageFragment fragment;

    EvaluateManageClickListener(EvaluateManageFragment$$ViewBinder binder, EvaluateManageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
