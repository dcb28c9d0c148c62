package cn.bririnex.mine.wallet;

import android.text.Editable;
import android.text.TextWatcher;

import cn.bririnex.beans.ShoppingGoodsDetail;

/** The buyer's note in a shop row of the order list: kept per shop, as the remark of that shop's goods in the order. */
class WriteOrderFeedbackWatcher implements TextWatcher {
    final WriteOrderActivity activity;
    final ShoppingGoodsDetail.ResultEntity shop;

    WriteOrderFeedbackWatcher(WriteOrderActivity activity, ShoppingGoodsDetail.ResultEntity shop) {
        this.activity = activity;
        this.shop = shop;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.feedbacks.put(shop, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
