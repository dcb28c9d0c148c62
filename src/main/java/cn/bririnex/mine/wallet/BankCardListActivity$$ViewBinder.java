/*
 * Binds the bank-card list screen's five views into the target's fields by resource id: the title,
 * the top-right label and its container, the swipe-menu list and the flipper. It sets the same
 * five fields to null on unbind. A missing view, or one of the wrong type, makes the lookup fail
 * with the quoted field name.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCenter = finder.castView((View)finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvTopRight = finder.castView((View)finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'"), R.id.tv_top_right, "field 'tvTopRight'");
    target.rlTopRight = finder.castView((View)finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'"), R.id.rl_top_right, "field 'rlTopRight'");
    target.lvBankList = finder.castView((View)finder.findRequiredView(source, R.id.lv_bank_list, "field 'lvBankList'"), R.id.lv_bank_list, "field 'lvBankList'");
    target.vfBankList = finder.castView((View)finder.findRequiredView(source, R.id.vf_bank_list, "field 'vfBankList'"), R.id.vf_bank_list, "field 'vfBankList'");
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.lvBankList = null;
    target.vfBankList = null;
  }
}
