/*
 * Click handler that dismisses the BottomDialog it was given. It does not touch the withdrawal
 * request callback it also receives.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import com.widget.dialog.BottomDialog;

class WithdrawalsDialogCancelClickListener implements View.OnClickListener {
	final BottomDialog dialog;
	final WithdrawalsActivity.WithdrawalsRequestCallback holder;

	WithdrawalsDialogCancelClickListener(WithdrawalsActivity.WithdrawalsRequestCallback holder, BottomDialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
