/*
 * Gives each row of the bound card list a swipe menu with one fixed-width delete item; the creator
 * runs per row and builds a fresh item each time.
 */
package cn.bririnex.mine.wallet;

import android.graphics.drawable.ColorDrawable;

import com.yyq.swipemenulistview.SwipeMenu;
import com.yyq.swipemenulistview.SwipeMenuCreator;
import com.yyq.swipemenulistview.SwipeMenuItem;

import cn.bririnex.utils.CommonUtils;

/**
 * The swipe menu of a bound card: one "删除" item.
 */
class BankCardMenuCreator implements SwipeMenuCreator {
    final BankCardListActivity activity;

    BankCardMenuCreator(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(menu.getContext());
        // The leading FF byte of the ARGB value makes the background fully opaque.
        deleteItem.setBackground(new ColorDrawable(0xFFF93F25));
        // 90 dp is converted to pixels, so the button keeps the same physical width on screens of
        // any density.
        deleteItem.setWidth((int) CommonUtils.dpToPx(activity, 90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleColor(0xFFFFFFFF);
        menu.addMenuItem(deleteItem);
    }
}
