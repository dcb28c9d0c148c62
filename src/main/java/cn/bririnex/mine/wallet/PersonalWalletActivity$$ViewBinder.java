/*
 * Connects PersonalWalletActivity's views to its fields and click handler. bind looks up nine
 * views by id and stores them in the activity's fields, then attaches a click listener to nine
 * views. rl_top_right gets both a field and a listener. All nine listeners forward the tapped view
 * to the same target.click(View), which switches on the view id. unbind only nulls the nine fields
 * and leaves the listeners attached to the views.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

public class PersonalWalletActivity$$ViewBinder<T extends cn.bririnex.mine.wallet.PersonalWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, each view followed by its cast or listener; target is final
   * so the anonymous listeners below can capture it and call back into the activity.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and uses the quoted
    // description in the error message; castView then casts it to the declared field type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'");
    target.tvExpectedEarnings = finder.castView(view, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'");
    view = finder.findRequiredView(source, R.id.tv_practical_earnings, "field 'tvPracticalEarnings'");
    target.tvPracticalEarnings = finder.castView(view, R.id.tv_practical_earnings, "field 'tvPracticalEarnings'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tvIntegralNum'");
    target.tvIntegralNum = finder.castView(view, R.id.tv_integral_num, "field 'tvIntegralNum'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    // The one view that is both stored in a field and wired to click, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'click'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener is still being handled, so a double tap does not open a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The remaining eight views are looked up only to attach a listener and are never stored; each
    // passes the tapped view to click, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.rl_expected_earnings, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_practical_earnings, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_binding_bank_card, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_integral, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_reward_integral, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_balance_income, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_balance_detail, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears the nine bound fields so the activity no longer points at its views; click listeners
   * set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvBalance = null;
    target.tvExpectedEarnings = null;
    target.tvPracticalEarnings = null;
    target.vf = null;
    target.tvBankCardNumber = null;
    target.tvIntegralNum = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
  }
}
