/*
 * Fills the eight view fields of one withdrawal record list row from its inflated view, and clears
 * them again. bind runs through ButterKnife.bind in the ViewHolder constructor, once per newly
 * inflated row. Recycled rows reuse the holder kept in the view tag, so bind is not repeated for
 * them.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class WithdrawalsRecordFragment$MyListAdapter$ViewHolder$$ViewBinder<T extends WithdrawalsRecordFragment.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup goes through findRequiredView, so a row layout missing any of these ids
        // throws with the field name from the description string. castView then checks the view
        // against the declared field type.
        view = finder.findRequiredView(source, R.id.tv_account_holder, "field 'tvAccountHolder'");
        target.tvAccountHolder = finder.<TextView>castView(view, R.id.tv_account_holder, "field 'tvAccountHolder'");
        view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvBankAccount = finder.<TextView>castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.<TextView>castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
        target.tvBankNumber = finder.<TextView>castView(view, R.id.tv_bank_number, "field 'tvBankNumber'");
        view = finder.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'");
        target.tvTemp = finder.<TextView>castView(view, R.id.tv_temp, "field 'tvTemp'");
        view = finder.findRequiredView(source, R.id.tv_withdrawals_time, "field 'tvWithdrawalsTime'");
        target.tvWithdrawalsTime = finder.<TextView>castView(view, R.id.tv_withdrawals_time, "field 'tvWithdrawalsTime'");
        view = finder.findRequiredView(source, R.id.ll_bank_number, "field 'llBankNumber'");
        target.llBankNumber = finder.<LinearLayout>castView(view, R.id.ll_bank_number, "field 'llBankNumber'");
        view = finder.findRequiredView(source, R.id.tv_withdrawals_money, "field 'tvWithdrawalsMoney'");
        target.tvWithdrawalsMoney = finder.<TextView>castView(view, R.id.tv_withdrawals_money, "field 'tvWithdrawalsMoney'");
    }

    /**
     * Nulls the same eight fields that bind filled, releasing the holder's references to the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.tvAccountHolder = null;
        target.tvBankAccount = null;
        target.tvNumber = null;
        target.tvBankNumber = null;
        target.tvTemp = null;
        target.tvWithdrawalsTime = null;
        target.llBankNumber = null;
        target.tvWithdrawalsMoney = null;
    }
}
