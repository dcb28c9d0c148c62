/*
 * Forwards a tap on a list row to the activity's onItemClick with only the row position, so the
 * activity looks up the item itself from that index.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.AdapterView;

class SearchTransferAccountsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchTransferAccountsRecordActivity$$ViewBinder binder;
    final SearchTransferAccountsRecordActivity activity;

    SearchTransferAccountsItemClickListener(SearchTransferAccountsRecordActivity$$ViewBinder binder, SearchTransferAccountsRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
