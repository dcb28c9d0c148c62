package cn.bririnex.mine.wallet;

import android.view.View;

import com.widget.dialog.BottomDialog;

/**
 * The close icon of the bank and area pickers: closes the picker.
 */
class BankCardBindDismissListener implements View.OnClickListener {
    final BankCardBindActivity activity;
    final BottomDialog dialog;

    BankCardBindDismissListener(BankCardBindActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
