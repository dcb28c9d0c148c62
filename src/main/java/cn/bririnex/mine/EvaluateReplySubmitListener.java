/*
 * Submits a reply to a comment from a bottom dialog. Empty or whitespace-only input shows a toast.
 * Otherwise the comment is found in the fragment's result list by the position stored on the send
 * button. A POST then carries the reply text, the comment ID and the current user's ID. The
 * fragment's ReplyResponseHandler gets the dialog and the position, and the keyboard is hidden
 * right after the post call.
 */
package cn.bririnex.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.EvaluateManageNoReply;
import cn.bririnex.http.ApiClient;

import com.widget.dialog.BottomDialog;

import com.loopj.android.http.RequestParams;

class EvaluateReplySubmitListener implements View.OnClickListener {
    final EvaluateManageFragment.ReplyDialogListener replyContext;
    final EditText replyInput;
    final View sendButton;
    final BottomDialog callback;

    EvaluateReplySubmitListener(EvaluateManageFragment.ReplyDialogListener replyContext, EditText replyInput, View sendButton, BottomDialog callback) {
        this.replyContext = replyContext;
        this.replyInput = replyInput;
        this.sendButton = sendButton;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The empty check trims the input, but the text sent below is not trimmed, so leading and
        // trailing spaces reach the request.
        if(TextUtils.isEmpty(this.replyInput.getText().toString().trim())) {
            this.replyContext.fragment.showShortToast("请输入回复内容");
        } else {
            // the send button's tag holds the position of the comment being answered
            int position = ((Integer)this.sendButton.getTag()).intValue();
            // The cast needs an Integer tag on the send button set before this click, and the
            // position must lie inside resultList, or this line throws.
            EvaluateManageNoReply.ResultEntity entity = (EvaluateManageNoReply.ResultEntity)this.replyContext.fragment.resultList.get(position);
            RequestParams params = new RequestParams();
            params.put("Content", this.replyInput.getText().toString());
            params.put("CommentID", entity.getCommentId());
            params.put("CreateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
            Log.i("tracer", "传递参数===" + params.toString());
            // Passing the dialog and the position lets the response handler work on that dialog
            // and that list entry once the reply request completes.
            ApiClient.post("http://open.shop.example/api/CommentReplys", params, this.replyContext.fragment.new ReplyResponseHandler(this.replyContext.fragment.context, true, this.callback, position));
            this.replyContext.fragment.hideKeyboard(this.replyInput);
        }

    }
}
