/*
 * Connects TrunoutWayFragment's annotated fields to views in its inflated layout and wires up its
 * two click targets. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. The description string names the field or method in
 * the error ButterKnife raises when a required view is missing. unbind clears only what bind
 * stored, so it must follow bind on the same target, as onCreateView and onDestroyView do.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TrunoutWayFragment$$ViewBinder<T extends TrunoutWayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank'");
    target.llSelectBank = finder.castView(view, R.id.ll_select_bank, "field 'llSelectBank'");
    view = finder.findRequiredView(source, R.id.ll_input_money, "field 'llInputMoney'");
    target.llInputMoney = finder.castView(view, R.id.ll_input_money, "field 'llInputMoney'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
    target.tvBankAccount = finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
    // The submit view is both a field and a click target, so once it is stored, the same view gets
    // a TrunoutWayClickListener built with this binder and the target.
    view = finder.findRequiredView(source, R.id.tv_submit_request, "field 'tvSubmitRequest' and method 'onClick'");
    target.tvSubmitRequest = finder.castView(view, R.id.tv_submit_request, "field 'tvSubmitRequest'");
    view.setOnClickListener(new TrunoutWayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_withdrawals_money, "field 'etWithdrawalsMoney'");
    target.etWithdrawalsMoney = finder.castView(view, R.id.et_withdrawals_money, "field 'etWithdrawalsMoney'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'etPayPwd'");
    target.etPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'etPayPwd'");
    view = finder.findRequiredView(source, R.id.tv_trun_type, "field 'tvTrunType'");
    target.tvTrunType = finder.castView(view, R.id.tv_trun_type, "field 'tvTrunType'");
    view = finder.findRequiredView(source, R.id.tv_pay_pwd, "field 'tvPayPwd'");
    target.tvPayPwd = finder.castView(view, R.id.tv_pay_pwd, "field 'tvPayPwd'");
    view = finder.findRequiredView(source, R.id.ll_pay_pwd, "field 'llPayPwd'");
    target.llPayPwd = finder.castView(view, R.id.ll_pay_pwd, "field 'llPayPwd'");
    // The card row has no field; it is looked up only to attach
    // TrunoutWaySelectBankCardClickListener.
    view = finder.findRequiredView(source, R.id.ll_select_bank_card, "method 'onClick'");
    view.setOnClickListener(new TrunoutWaySelectBankCardClickListener(this, target));
  }

  /**
   * Listeners set in bind stay on their views; only the nine field references are dropped.
   */
  @Override public void unbind(T target) {
    target.llSelectBank = null;
    target.llInputMoney = null;
    target.tvBankAccount = null;
    target.tvSubmitRequest = null;
    target.etWithdrawalsMoney = null;
    target.etPayPwd = null;
    target.tvTrunType = null;
    target.tvPayPwd = null;
    target.llPayPwd = null;
  }
}
