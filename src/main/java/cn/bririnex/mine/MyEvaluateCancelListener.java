/*
 * Cancel listener for the reply bottom dialog opened from the evaluate fragment's reply click
 * listener; a click only dismisses that dialog.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class MyEvaluateCancelListener implements View.OnClickListener {
    final MyEvaluateFragment.ReplyClickListener parent;
    final BottomDialog callback;

    MyEvaluateCancelListener(MyEvaluateFragment.ReplyClickListener parent, BottomDialog callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.dismiss();
    }
}
