/*
 * Forwards debounced clicks on views bound by the ButterKnife binder to the evaluate fragment's
 * onClick with the clicked view.
 */
package cn.bririnex.mine;

import android.view.View;

class MyEvaluateFragmentClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MyEvaluateFragment$$ViewBinder binder;
    final MyEvaluateFragment fragment;

    MyEvaluateFragmentClickListener(MyEvaluateFragment$$ViewBinder binder, MyEvaluateFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
