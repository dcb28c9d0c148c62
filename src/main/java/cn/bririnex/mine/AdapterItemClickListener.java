package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

/**
 * A click on the view only calls dismiss() on the stored BottomDialog callback.
 */
class AdapterItemClickListener implements View.OnClickListener {
    final ClientOrderListAdapter.RemarkClickListener itemCallback;
    final BottomDialog callback;

    AdapterItemClickListener(ClientOrderListAdapter.RemarkClickListener itemCallback, BottomDialog callback) {
        this.itemCallback = itemCallback;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismiss();
    }
}
