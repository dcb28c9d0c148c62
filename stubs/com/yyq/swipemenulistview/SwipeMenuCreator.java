// Stand-in for the SwipeMenuListView library (com.yyq.swipemenulistview), which no registry serves:
// fills the menu that SwipeMenuListView shows for a row.
package com.yyq.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
