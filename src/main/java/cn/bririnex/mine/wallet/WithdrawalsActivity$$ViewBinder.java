/*
 * Ties the withdrawal screen's widget fields to its layout. bind looks up each view in source by
 * resource id, casts it to the field's widget type and stores it on target. unbind sets the same
 * eleven fields back to null. bind has to run after the target's layout exists, since every lookup
 * is required and needs the view to be present in source.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

/**
 * T can be any WithdrawalsActivity subtype. The activity's bound fields must stay non-private,
 * because bind and unbind assign them directly from this package.
 */
public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity>
        implements ButterKnife.ViewBinder<T>
{

    public WithdrawalsActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // Each pair of calls first finds the view by id and fails if it is absent, then casts it
        // to the field's type. The quoted field name only labels the error when either step fails.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'tvBank'");
        view = finder.findRequiredView(source, R.id.et_withdrawals_money, "field 'etWithdrawalsMoney'");
        target.etWithdrawalsMoney = (EditText) finder.castView(view, R.id.et_withdrawals_money, "field 'etWithdrawalsMoney'");
        view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'etPayPwd'");
        target.etPayPwd = (EditText) finder.castView(view, R.id.et_pay_pwd, "field 'etPayPwd'");
        view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
        target.llBank = (LinearLayout) finder.castView(view, R.id.ll_bank, "field 'llBank'");
        view = finder.findRequiredView(source, R.id.ll_personal_wallet_layout, "field 'llPersonalWalletLayout'");
        target.llPersonalWalletLayout = (LinearLayout) finder.castView(view, R.id.ll_personal_wallet_layout, "field 'llPersonalWalletLayout'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
        view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
        target.tvAccountName = (TextView) finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = (TextView) finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = (RelativeLayout) finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    }

    /**
     * Clears exactly the fields bind set, so the target no longer holds views after teardown. Any
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target)
    {
        target.tvCenter = null;
        target.tvBank = null;
        target.etWithdrawalsMoney = null;
        target.etPayPwd = null;
        target.llBank = null;
        target.llPersonalWalletLayout = null;
        target.tvMoney = null;
        target.tvBankAccount = null;
        target.tvAccountName = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
    }
}
