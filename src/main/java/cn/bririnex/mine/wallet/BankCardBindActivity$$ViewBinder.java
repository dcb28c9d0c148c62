/*
 * Copies each of the ten views the bank-card binding screen uses into the matching field of the
 * target, finding each one by resource id in the given source, and sets the same ten fields back
 * to null on unbind. The quoted field name passed with every lookup is the text ButterKnife puts
 * in its error when the view is absent or has the wrong type.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BankCardBindActivity$$ViewBinder<T extends BankCardBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line does the same two steps: it finds a required view, then casts it to the declared
    // type of the field. A layout without one of these ids, or with a view of another type under
    // that id, stops binding at that line.
    target.tvCenter = finder.castView((View)finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.etAccountHolder = finder.castView((View)finder.findRequiredView(source, R.id.et_account_holder, "field 'etAccountHolder'"), R.id.et_account_holder, "field 'etAccountHolder'");
    target.tvBank = finder.castView((View)finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'"), R.id.tv_bank, "field 'tvBank'");
    target.tvBankType = finder.castView((View)finder.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType'"), R.id.tv_bank_type, "field 'tvBankType'");
    target.etBranch = finder.castView((View)finder.findRequiredView(source, R.id.et_branch, "field 'etBranch'"), R.id.et_branch, "field 'etBranch'");
    target.etBankAccount = finder.castView((View)finder.findRequiredView(source, R.id.et_bank_account, "field 'etBankAccount'"), R.id.et_bank_account, "field 'etBankAccount'");
    target.tvSelectProvince = finder.castView((View)finder.findRequiredView(source, R.id.tv_select_province, "field 'tvSelectProvince'"), R.id.tv_select_province, "field 'tvSelectProvince'");
    target.tvSelectCity = finder.castView((View)finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'"), R.id.tv_select_city, "field 'tvSelectCity'");
    target.rlSelectArea = finder.castView((View)finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea'"), R.id.rl_select_area, "field 'rlSelectArea'");
    target.llBankType = finder.castView((View)finder.findRequiredView(source, R.id.ll_bank_type, "field 'llBankType'"), R.id.ll_bank_type, "field 'llBankType'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the target's references to its views. After this point any
    // handler that reads one of these fields gets null.
    target.tvCenter = null;
    target.etAccountHolder = null;
    target.tvBank = null;
    target.tvBankType = null;
    target.etBranch = null;
    target.etBankAccount = null;
    target.tvSelectProvince = null;
    target.tvSelectCity = null;
    target.rlSelectArea = null;
    target.llBankType = null;
  }
}
