/*
 * SlidingPaneLayout that lets a horizontal drag open the pane only when the touched child cannot
 * scroll that way, or when the touch started within the system edge slop of the left side.
 */
package cn.bririnex.base;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class EdgeSlideLayout extends SlidingPaneLayout {
    private float edgeSlop, downX;

    public EdgeSlideLayout(Context context) {
        this(context, null);
    }

    public EdgeSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeSlideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Edge slop in pixels scaled for screen density; touches that start at or left of it
        // always get the default pane handling.
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                // let scrollable children handle the move instead of opening the pane
                if (downX > edgeSlop && !isOpen()) {
                    if (canScroll(this, false, Math.round(x - downX), Math.round(x), Math
                            .round(y))) {
                        // A cancelled copy goes to the superclass so it drops any drag it had
                        // begun, and its result is returned; the copy is recycled and the original
                        // event is left untouched.
                        MotionEvent eventCopy = MotionEvent.obtain(event);
                        eventCopy.setAction(MotionEvent.ACTION_CANCEL);
                        final boolean intercepted = super.onInterceptTouchEvent(eventCopy);
                        eventCopy.recycle();
                        return intercepted;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
