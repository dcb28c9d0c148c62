package cn.bririnex.mine.wallet;

import android.view.View;

import com.widget.dialog.BottomDialog;

/** "余额支付" in the pay-mode dialog: closes it and asks for the pay password. */
class WriteOrderConfirmDialogListener implements View.OnClickListener {
    final WriteOrderActivity activity;
    final BottomDialog dialog;

    WriteOrderConfirmDialogListener(WriteOrderActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showPayDialog();
    }
}
