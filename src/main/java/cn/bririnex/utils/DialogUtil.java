/*
 * Static builders for the app's custom dialogs: a one-button notice, yes/no confirmations, a
 * six-character password prompt, an amount prompt and a rules notice. Each method inflates a
 * layout, fills its texts, creates an AlertDialog, shows it and then swaps in the inflated view,
 * sizing the window from the screen width where needed. Button clicks go through small listener
 * classes that hold the dialog, call back into one of the nested interfaces and then dismiss it.
 * All methods touch views, so they must run on the UI thread with a context that can host a
 * dialog.
 */
package cn.bririnex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class DialogUtil {
    /**
     * 1.提示弹出框
     * @param context
     * @param message
     */
    public static void showTipsDialog(Context context,String message){
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_tips, null);
        TextView tipsTextView =
            ButterKnife.<TextView>findById(inflate, R.id.tv_tips);
        tipsTextView.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_show_tips_bg);
        // setContentView comes after show() because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        alertDialog.show();
        alertDialog.setContentView(inflate);
        // The yes button only closes the dialog; nothing is reported back to the caller.
        ButterKnife.findById(inflate, R.id.tv_yes).setOnClickListener(new DismissClickListener(alertDialog));
    }

    /**
     * Closes the dialog it was built with and does nothing else.
     */
    private static class DismissClickListener implements View.OnClickListener {
        final Dialog dialog;
        DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * 2.确认弹出框
     * @param context
     * @param message
     * @param listener
     */
    public static void showConfirmDialog(Context context, String message, TipsDialogListener listener){
        // Same build order as the notice dialog, but with a layout that has both a yes and a not
        // button.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tips_dialog, null);
        TextView tipsTextView =
                ButterKnife.<TextView>findById(inflate, R.id.tv_tips);
        tipsTextView.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_show_tips_bg);
        alertDialog.show();
        alertDialog.setContentView(inflate);
        // Yes reports onConfirm before dismissing; the not button just dismisses and never calls
        // onCancel on the listener.
        ButterKnife.findById(inflate, R.id.tv_yes).setOnClickListener(new TipsConfirmListener(listener, alertDialog));
        ButterKnife.findById(inflate, R.id.tv_not).setOnClickListener(new CancelClickListener(alertDialog));
    }

    private static class TipsConfirmListener implements View.OnClickListener {
        final TipsDialogListener tipsListener;
        final Dialog dialog;

        TipsConfirmListener(TipsDialogListener tipsListener, Dialog dialog) {
            this.tipsListener = tipsListener;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            // The callback receives the still-open dialog and runs before dismiss(), so it can
            // read from it; the listener is used without a null check, so callers must pass one.
            tipsListener.onConfirm(dialog);
            if(dialog !=null) dialog.dismiss();
        }
    }
    private static class CancelClickListener implements View.OnClickListener{

        final Dialog dialog;

        CancelClickListener(Dialog dialog){
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * Preset of showButtonsDialog with fixed confirm and cancel labels and the cancel button
     * forced visible.
     */
    public static void showDefaultConfirmDialog(Context context, String message, TipsDialogListener listener){
        showButtonsDialog(context, message, "确定","取消",true,listener);
    }

    /**
     * Preset with a single custom label; the second button gets empty text and isShowNot is false.
     */
    public static void showTwoButtonDialog(Context context,String message,String button,TipsDialogListener listener){
        showButtonsDialog(context, message, button,"",false,listener);
    }

    /**
     * 带有两个按钮的弹出框
     * @param context
     * @param message
     * @param yesMsg
     * @param noMsg
     * @param isShowNot
     * @param listener
     */
    public static void showButtonsDialog(Context context,String message,String yesMsg,String noMsg,boolean isShowNot,TipsDialogListener listener){
        // Builds the two-button dialog; yes calls onConfirm and no calls onCancel on the listener,
        // each then dismissing.
        View inflate = LayoutInflater.from(context).inflate(R.layout.left_right_circle_dialog,null);
        TextView tipsTextView =
                ButterKnife.<TextView>findById(inflate, R.id.tv_dialog_message);
        tipsTextView.setText(message);
        TextView yesTextView = ButterKnife.findById(inflate,R.id.tv_yes);
        TextView noTextView = ButterKnife.findById(inflate,R.id.tv_no);
        yesTextView.setText(yesMsg);
        noTextView.setText(noMsg);
        // Only makes the no button visible; when isShowNot is false nothing here hides it, so its
        // visibility stays as the layout declares.
        if(isShowNot){
            noTextView.setVisibility(View.VISIBLE);
        }
        View lineView = ButterKnife.findById(inflate,R.id.dialog_line);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(inflate);
        Window window = alertDialog.getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int outmetricsWidth = metrics.widthPixels;
        // Window width is 77% of the screen, truncated; on a 1080-pixel screen 1080 * 0.77 = 831.6
        // gives 831.
        int dialogWidth = (int) (outmetricsWidth * 0.77);
        window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        // Divider width is a third of that, evaluated left to right: 1080 * 0.77 = 831.6, / 3 =
        // 277.2, truncated to 277.
        int mWidth = (int) (outmetricsWidth * 0.77/3);
        params.width = mWidth;
        lineView.setLayoutParams(params);
        yesTextView.setOnClickListener(new YesClickListener(listener, alertDialog));
        noTextView.setOnClickListener(new NoClickListener(listener, alertDialog));
    }

    private static class YesClickListener implements View.OnClickListener {
        final TipsDialogListener listener;
        final Dialog dialog;
        YesClickListener(TipsDialogListener listener, Dialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            listener.onConfirm(dialog);
            if(dialog !=null) dialog.dismiss();
        }
    }
    private static class NoClickListener implements View.OnClickListener{
        final TipsDialogListener listener;
        final Dialog dialog;
        NoClickListener(TipsDialogListener listener, Dialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            // Cancel path reports onCancel with the still-open dialog, then closes it.
            listener.onCancel(dialog);
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * 3.输入密码弹出框
     * @param context
     * @param text
     * @param showMoney
     * @param listener
     */
    public static void showPasswordDialog(Context context,String text,String showMoney,final PasswordInputListener listener){
        View inflate = LayoutInflater.from(context).inflate(R.layout.show_password_dialog,null);
        // The amount text goes inside a red font tag and the remaining balance in parentheses;
        // both strings are inserted as-is, so any markup in them is interpreted by Html.fromHtml.
        String showText = "需支付<font color='red'>"+text+"</font>"+"(剩"+showMoney+")";
        TextView showMoneyTextView =
                ButterKnife.<TextView>findById(inflate, R.id.tv_show_money);
        showMoneyTextView.setText(Html.fromHtml(showText));
        final EditText et_input_password =
                ButterKnife.<EditText>findById(inflate, R.id.et_input_password);
        TextView confirmTextView = ButterKnife.findById(inflate,R.id.tv_confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The view is set on the window directly, which has the same effect as the dialog's
        // setContentView used elsewhere and likewise must follow show().
        window.setContentView(inflate);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int outmetricsWidth = metrics.widthPixels;
        int dialogWidth = (int) (outmetricsWidth * 0.77);
        window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // AlertDialog marks its window as not focusable for the input method when its built-in
        // content has no text field; clearing these flags lets the password EditText bring up the
        // soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to open at once and resizes the window to fit above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        confirmTextView.setOnClickListener(new PasswordConfirmListener(et_input_password, listener, alertDialog));
        // Until the first edit, the confirm button keeps whatever enabled state and background the
        // layout gives it.
        et_input_password.addTextChangedListener(new PasswordTextWatcher(confirmTextView, context));
    }

    private static class PasswordTextWatcher implements TextWatcher {
        final TextView confirmTextView;
        final Context context;

        PasswordTextWatcher(TextView confirmTextView, Context context) {
            this.confirmTextView = confirmTextView;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Enables confirm only when the field holds exactly six characters: 5 characters give
            // the normal background and a disabled button, 6 the success background and an enabled
            // one, 7 or more disabled again.
            if(s.length() ==6){
                confirmTextView.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.password_ok_success_btn));
                confirmTextView.setEnabled(true);
            }else{
                confirmTextView.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.password_ok_normal_btn));
                confirmTextView.setEnabled(false);
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private static class PasswordConfirmListener implements View.OnClickListener {
        final EditText et_input_password;
        final PasswordInputListener listener;
        final Dialog dialog;

        PasswordConfirmListener(EditText et_input_password, PasswordInputListener listener, Dialog dialog) {
            this.et_input_password = et_input_password;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Trimming happens after the watcher counted characters, so six characters with a
            // leading or trailing space are reported shorter, e.g. "12345 " as "12345".
            String s = et_input_password.getText().toString().trim();
            listener.onPasswordEntered(s);
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * Builds the amount prompt: yes parses the field and reports the number, no just closes;
     * sizing matches showButtonsDialog at 77% width with a one-third divider.
     */
    public static void showOtherIntegralDialog(Context context,final MoneyInputListener listener){
        View inflate = LayoutInflater.from(context).inflate(R.layout.other_integral_dialog,null);
        final EditText et_other_money = ButterKnife.findById(inflate, R.id.et_other_money);
        TextView yesTextView = ButterKnife.findById(inflate,R.id.tv_yes);
        TextView noTextView = ButterKnife.findById(inflate,R.id.tv_no);
        View lineView = ButterKnife.findById(inflate,R.id.dialog_line);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(inflate);
        Window window = alertDialog.getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int outmetricsWidth = metrics.widthPixels;
        int dialogWidth = (int) (outmetricsWidth * 0.77);
        window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        int mWidth = (int) (outmetricsWidth * 0.77/3);
        params.width = mWidth;
        lineView.setLayoutParams(params);
        // Cleared for the same reason as in the password dialog so the amount field can raise the
        // keyboard; unlike there, the window is not resized for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        yesTextView.setOnClickListener(new MoneyConfirmListener(et_other_money, listener, alertDialog));
        noTextView.setOnClickListener(new CloseClickListener(alertDialog));
    }
    private static class MoneyConfirmListener implements View.OnClickListener {
        final EditText et_other_money;
        final MoneyInputListener listener;
        final Dialog dialog;
        MoneyConfirmListener(EditText et_other_money, MoneyInputListener listener, Dialog dialog) {
            this.et_other_money = et_other_money;
            this.listener = listener;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            String s1 = et_other_money.getText().toString().trim();
            Double money;
            try {
                // Empty input counts as 0, so "" reports 0.0 and "12.5" reports 12.5;
                // Double.valueOf also accepts forms such as "1e3", giving 1000.0.
                money=Double.valueOf(s1.equals("")?"0":et_other_money.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Unparseable text such as "abc" returns early, leaving the dialog open with no
                // callback.
                return;
            }
            listener.onMoneyEntered(money);
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * 积分使用规则
     * @param context
     * @param content
     * @param listener
     */
    public static void showIntegralRuleDialog(Context context,Spanned content,RuleDialogListener listener){
        View inflate = LayoutInflater.from(context).inflate(R.layout.show_integral_rule_dialog, null);
        TextView showMsgTextView =
                ButterKnife.<TextView>findById(inflate, R.id.tv_dialog_message);
        showMsgTextView.setText(content);
        TextView yesTextView = ButterKnife.findById(inflate,R.id.tv_yes);
        View lineView = ButterKnife.findById(inflate,R.id.dialog_line);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(inflate);
        Window window = alertDialog.getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int outmetricsWidth = metrics.widthPixels;
        // This notice takes 98% of the screen width, so 1080 pixels gives 1058, while its divider
        // keeps the 77%-based third, 277.
        int dialogWidth = (int) (outmetricsWidth * 0.98);
        window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        int mWidth = (int) (outmetricsWidth * 0.77/3);
        params.width = mWidth;
        lineView.setLayoutParams(params);
        yesTextView.setOnClickListener(new RuleConfirmListener(listener, alertDialog));
    }

    private static class RuleConfirmListener implements View.OnClickListener {
        final RuleDialogListener listener;
        final Dialog dialog;

        RuleConfirmListener(RuleDialogListener listener, Dialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The only button reports onRuleConfirm with the open dialog and then closes it.
            listener.onRuleConfirm(dialog);
            if(dialog !=null) dialog.dismiss();
        }
    }

    /**
     * Close-only listener used for the amount prompt's no button; it behaves the same as
     * DismissClickListener and CancelClickListener.
     */
    private static class CloseClickListener implements View.OnClickListener {
        final Dialog dialog;
        CloseClickListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if(dialog !=null) dialog.dismiss();
        }
    }


    /**
     * Callback pair for the yes/no dialogs; showConfirmDialog calls only onConfirm, while
     * showButtonsDialog calls either.
     */
    public interface TipsDialogListener{
        void onConfirm(Dialog dialog);
        void onCancel(Dialog dialog);
    }

    /**
     * Receives the trimmed text of the password field when confirm is clicked.
     */
    public interface PasswordInputListener{
        void onPasswordEntered(String passWord);
    }
    public interface RuleDialogListener{
        void onRuleConfirm(Dialog dialog);
    }
    /**
     * Receives the parsed amount, unboxed from the Double built in MoneyConfirmListener.
     */
    public interface MoneyInputListener{
        void onMoneyEntered(double money);
    }

}
