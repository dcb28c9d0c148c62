/*
 * Submits a reply to an evaluation from the reply bottom dialog. Blank input only shows a toast
 * asking for content. Otherwise, the entity is looked up in the fragment's evaluateList by the
 * position stored in the clicked view's tag. The typed text, the comment id and the current user
 * id are then posted. The fragment's ReplySubmitHandler receives the response together with the
 * dialog and the position, and the keyboard is hidden once the request has been handed off.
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

class MyEvaluateReplySubmitListener implements View.OnClickListener {
    final MyEvaluateFragment.ReplyClickListener parent;
    final EditText text;
    final View view;
    final BottomDialog callback;

    MyEvaluateReplySubmitListener(MyEvaluateFragment.ReplyClickListener parent, EditText text, View view, BottomDialog callback) {
        this.parent = parent;
        this.text = text;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, input made only of spaces counts as empty and sends nothing.
        if (TextUtils.isEmpty(text.getText().toString().trim())) {
            parent.fragment.showShortToast("请输入回复内容");
        } else {
            // The tag must hold an Integer that is a valid index into evaluateList, or the cast or
            // the lookup throws.
            int position = (Integer) view.getTag();
            EvaluateManageNoReply.ResultEntity entity = (EvaluateManageNoReply.ResultEntity) parent.fragment.evaluateList.get(position);
            RequestParams params = new RequestParams();
            // The content is sent untrimmed, so leading and trailing spaces stay in the reply.
            params.put("Content", text.getText().toString());
            params.put("CommentID", entity.getCommentId());
            // Requires a logged-in user, because the user info supplies the creator id.
            params.put("CreateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
            Log.i("devlog", "传递参数===" + params.toString());
            ApiClient.post("http://open.merchant.example/api/CommentReplys", params, parent.fragment.new ReplySubmitHandler(parent.fragment.context, true, callback, position));
            parent.fragment.hideKeyboard(text);
        }
    }
}
