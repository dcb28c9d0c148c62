package cn.bririnex.mine;

import android.view.View;

import com.c.a.b_2;

class EvaluateCancelClickListener implements View.OnClickListener {
    final EvaluateManageFragment.ReplyDialogListener replyContext;
    final b_2 callback;

    EvaluateCancelClickListener(EvaluateManageFragment.ReplyDialogListener replyContext, b_2 callback) {
        this.replyContext = replyContext;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Cancel only calls c() on the stored callback; no reply is sent.
        this.callback.c();
    }
}
