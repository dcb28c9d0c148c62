package cn.bririnex.mine.wallet;

import android.view.MotionEvent;
import android.view.View;

/** The buyer's note in a shop row of the order list: a touch gives it the focus that the list would keep. */
class WriteOrderFeedbackTouchListener implements View.OnTouchListener {
    final WriteOrderActivity.ProductAdapter adapter;
    final WriteOrderActivity.ViewHolder holder;

    WriteOrderFeedbackTouchListener(WriteOrderActivity.ProductAdapter adapter, WriteOrderActivity.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.etBuyerFeedback.requestFocus();
        }
        return false;
    }
}
