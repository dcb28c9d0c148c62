/*
 * Debounced click listener that forwards the clicked view to the integral screen's click method.
 * The binder reference is stored but not read here.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntegralClickListener extends DebouncingOnClickListener {
    final MyIntegralActivity$$ViewBinder binder;
    final MyIntegralActivity activity;

    MyIntegralClickListener(MyIntegralActivity$$ViewBinder binder, MyIntegralActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.click(view);
    }
}
