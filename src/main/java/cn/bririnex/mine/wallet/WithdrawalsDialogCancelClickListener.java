package cn.bririnex.mine.wallet;

import android.view.View;

import com.c.a.b_2;

class WithdrawalsDialogCancelClickListener implements View.OnClickListener {
	final b_2 dialog;
	final WithdrawalsActivity.WithdrawalsRequestCallback holder;

	WithdrawalsDialogCancelClickListener(WithdrawalsActivity.WithdrawalsRequestCallback holder, b_2 dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.c();
	}
}
