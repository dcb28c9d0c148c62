package cn.bririnex.mine.wallet;

import android.view.View;

import com.widget.dialog.BottomDialog;

/** "积分支付" in the pay-mode dialog: closes it and asks for the pay password. */
class WriteOrderCancelDialogListener implements View.OnClickListener {
    final WriteOrderActivity activity;
    final BottomDialog dialog;

    WriteOrderCancelDialogListener(WriteOrderActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showIntegralPayDialog();
    }
}
