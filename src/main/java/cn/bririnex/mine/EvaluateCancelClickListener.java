/*
 * Click handler for the cancel control of a reply dialog. It only dismisses the stored
 * BottomDialog, and the reply dialog listener reference is kept beside it.
 */
package cn.bririnex.mine;

import android.view.View;

import com.widget.dialog.BottomDialog;

class EvaluateCancelClickListener implements View.OnClickListener {
    final EvaluateManageFragment.ReplyDialogListener replyContext;
    final BottomDialog callback;

    EvaluateCancelClickListener(EvaluateManageFragment.ReplyDialogListener replyContext, BottomDialog callback) {
        this.replyContext = replyContext;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismiss();
    }
}
