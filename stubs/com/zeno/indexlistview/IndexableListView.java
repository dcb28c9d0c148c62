// Stand-in for the indexlistview library (com.zeno.indexlistview.IndexableListView), which no
// registry serves: a ListView whose fast scroller (setFastScrollEnabled) uses the adapter's
// SectionIndexer to jump to and show the section letters.
package com.zeno.indexlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class IndexableListView extends ListView {

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
