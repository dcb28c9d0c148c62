/*
 * Forwards debounced clicks on views bound by the ButterKnife binder to the industry category
 * activity's onClick, passing the clicked view along.
 */
package cn.bririnex.mine;

import android.view.View;

class IndustryCategoryClickListener extends butterknife.internal.DebouncingOnClickListener {
    final IndustryCategoryActivity$$ViewBinder binder;
    final IndustryCategoryActivity activity;

    IndustryCategoryClickListener(IndustryCategoryActivity$$ViewBinder binder, IndustryCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
