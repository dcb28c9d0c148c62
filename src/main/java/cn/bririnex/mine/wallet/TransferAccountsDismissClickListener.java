/*
 * Dismisses the AlertDialog it was built with when its view is clicked, and does nothing else to
 * the transfer screen.
 */
package cn.bririnex.mine.wallet;

import android.app.AlertDialog;
import android.view.View;

class TransferAccountsDismissClickListener implements View.OnClickListener {
	final AlertDialog dialog;
	final TransferAccountsDetailActivity.TransferResponseCallback handler;

	TransferAccountsDismissClickListener(TransferAccountsDetailActivity.TransferResponseCallback handler, AlertDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
