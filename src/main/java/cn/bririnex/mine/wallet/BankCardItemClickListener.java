package cn.bririnex.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.BindingBankList;

/**
 * A tap on a bound card: a screen that asked for a card gets it back under "0"; the personal
 * wallet's withdraw flow (list mode 3) goes on to the withdrawal form with that card.
 */
class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final BankCardListActivity activity;

    BankCardItemClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BindingBankList.ResultEntity card = activity.bankList.get(position);
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("0", card));
            activity.finish();
        } else {
            activity.openActivityWithIntAndSerializable(WithdrawalsActivity.class, "0", BankCardListActivity.accountMode, "1", card);
        }
    }
}
