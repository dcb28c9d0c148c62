/*
 * Sends a tap on a product row to the activity's adapter with the row position and view, and it
 * ignores the row id.
 */
package cn.bririnex.saohe;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final PutAwayProductActivity activity;

    ProductItemClickListener(PutAwayProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.adapter.onItemChecked(position, view);
    }
}
