/*
 * Restricts the withdrawal amount field to a money format while typing. It keeps at most two
 * decimals, changes a lone point to "0." and blocks digits after a leading zero. Every correction
 * calls setText on etWithdrawalsMoney, which fires this watcher again, then places the cursor at
 * the end.
 */
package cn.bririnex.mine.wallet;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawalsAmountWatcher implements TextWatcher {
    final WithdrawalsActivity activity;

    WithdrawalsAmountWatcher(WithdrawalsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // For "7.891" the point is at index 1 and 5-1-1 = 3 decimals follow it, so the text
        // becomes "7.89".
        if(text.toString().contains(".") && text.length() - 1 - text.toString().indexOf(".") > 2) {
            text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
            this.activity.etWithdrawalsMoney.setText(text);
            this.activity.etWithdrawalsMoney.setSelection(text.length());
        }

        if(text.toString().trim().equals(".")) {
            text = "0" + text;
            this.activity.etWithdrawalsMoney.setText(text);
            this.activity.etWithdrawalsMoney.setSelection(2);
        }

        // "08" is cut back to "0"; "0.8" passes because index 1 holds the point.
        if(text.toString().startsWith("0") && text.toString().trim().length() > 1 && !text.toString().substring(1, 2).equals(".")) {
            this.activity.etWithdrawalsMoney.setText(text.subSequence(0, 1));
            this.activity.etWithdrawalsMoney.setSelection(1);
        }
    }
}
