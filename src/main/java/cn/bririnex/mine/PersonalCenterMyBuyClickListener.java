/*
 * A debounced click listener made by the personal-center view binder; it keeps the binder and
 * fragment it was built with.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterMyBuyClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragment$$ViewBinder binder;
    final PersonalCenterFragment fragment;

    PersonalCenterMyBuyClickListener(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment)
    {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        // A click that the debounce swallows, within one frame of an earlier one, never reaches
        // the fragment.
        this.fragment.onClick(view);
    }
}
