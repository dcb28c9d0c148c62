package cn.bririnex.mine;

import android.view.View;

import com.c.a.b_2;

/**
 * A click on the view only calls c() on the stored b_2 callback.
 */
class AdapterItemClickListener implements View.OnClickListener {
    final ClientOrderListAdapter.RemarkClickListener itemCallback;
    final b_2 callback;

    AdapterItemClickListener(ClientOrderListAdapter.RemarkClickListener itemCallback, b_2 callback) {
        this.itemCallback = itemCallback;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.c();
    }
}
