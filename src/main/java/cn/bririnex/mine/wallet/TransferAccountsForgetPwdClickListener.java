/*
 * On click, dismisses the AlertDialog first. It then opens the forgotten-password screen through
 * the activity held by the transfer response callback.
 */
package cn.bririnex.mine.wallet;

import android.app.AlertDialog;
import android.view.View;

import cn.bririnex.saohe.ForgetPWDActivity;

class TransferAccountsForgetPwdClickListener implements View.OnClickListener {
	final AlertDialog dialog;
	final TransferAccountsDetailActivity.TransferResponseCallback handler;

	TransferAccountsForgetPwdClickListener(TransferAccountsDetailActivity.TransferResponseCallback handler, AlertDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		handler.activity.openActivity(ForgetPWDActivity.class);
	}
}
