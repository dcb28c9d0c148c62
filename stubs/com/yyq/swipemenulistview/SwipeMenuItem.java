// Stand-in for the SwipeMenuListView library (com.yyq.swipemenulistview), which no registry serves:
// one button of a row's menu.
package com.yyq.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stores one button's settings, but only the title can be read back here, unlike the library.
 */
public class SwipeMenuItem {

    private String title;
    private int titleColor;
    private int titleSize;
    private int width;
    private Drawable background;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
