/*
 * Loading dialog with a fixed style that shows one message. The constructors only store the
 * message. onCreate inflates the layout, puts the stored message into its text view and sets the
 * window animation. setMessage updates both the stored text and that view.
 */
package cn.bririnex.loading;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.widget.TextView;

import cn.bririnex.saohe.R;

public class LoadingDialog extends AppCompatDialog {
    private String message = null;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        // With no message given, the dialog shows the default loading string resource.
        message = context.getResources().getString(R.string.msg_load_ing);
    }

    public LoadingDialog(Context context, int theme, String msg) {
        super(context, R.style.LoadingDialogStyle);
        message = msg;
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialogStyle);
        this.message = message;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_tips_layout);
        messageView = (TextView) findViewById(R.id.tips_loading_msg);
        messageView.setText(message);
        Window w = getWindow();
        w.setWindowAnimations(R.style.LoadingDialogAnimStyle);
    }

    /**
     * Writes straight to messageView, which exists only after onCreate has run, so call this once
     * the dialog has been created.
     */
    public void setMessage(String message) {
        this.message = message;
        this.messageView.setText(this.message);
    }

    public void setMessageRes(int messageResId) {
        setMessage(getContext().getResources().getString(messageResId));
    }
}
