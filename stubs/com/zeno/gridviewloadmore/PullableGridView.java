// Stand-in for the gridviewloadmore library (com.zeno.gridviewloadmore.PullableGridView), which no
// registry serves: the grid that sits in a PullToRefreshLayout; the layout reads its scroll position.
package com.zeno.gridviewloadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullableGridView extends GridView {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
