/*
 * On any touch of the view, asks the activity to show the keyboard for the search field. Returning
 * false leaves the touch for the view's normal handling.
 */
package cn.bririnex.home;

import android.view.MotionEvent;
import android.view.View;

class SellerSearchTouchListener implements View.OnTouchListener {
    final SellerSearchActivity activity;

    SellerSearchTouchListener(SellerSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        activity.showKeyboard(activity.etSearchKey);
        return false;
    }
}
