/*
 * Butter Knife debounced click handler that passes every click it accepts to the fragment's
 * onClick; it keeps the binder reference alongside the fragment.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClientOrderClickListener extends DebouncingOnClickListener {
    final ClientOrderFragment$$ViewBinder binder;
    final ClientOrderFragment fragment;

    ClientOrderClickListener(ClientOrderFragment$$ViewBinder binder, ClientOrderFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
