/*
 * Debounced listener that forwards clicks to PersonalCenterFragment.onClick, the method every one
 * of the eight PersonalCenter listeners shown here calls.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterAppSettingClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragment$$ViewBinder binder;
    final PersonalCenterFragment fragment;

    PersonalCenterAppSettingClickListener(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment)
    {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * onClick has to branch on the view argument to know which entry was tapped.
     */
    @Override
    public void doClick(View view)
    {
        this.fragment.onClick(view);
    }
}
