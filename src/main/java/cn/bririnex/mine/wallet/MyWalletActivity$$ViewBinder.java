/*
 * Binds the wallet screen's header texts, its three action rows, the withdraw text, the bank-count
 * text and the balance text by id into the activity's fields. The bank-binding, earnings and
 * transfer rows and the withdraw text each get a debounced listener that calls the activity's
 * click method, which dispatches on the view id. Every lookup is required, so the layout must hold
 * all nine views. unbind nulls the same nine fields and leaves the listeners set.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvTopRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'"), R.id.tv_top_right, "field 'tvTopRight'");
    // The top-right container is only stored. No listener is attached to it here.
    target.rlTopRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'"), R.id.rl_top_right, "field 'rlTopRight'");
    View view;
    // A view that is both a field and a click target is looked up once for both uses, which is why
    // the description names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.ll_binding_bank, "field 'llBindingBank' and method 'click'");
    target.llBindingBank = finder.castView(view, R.id.ll_binding_bank, "field 'llBindingBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_my_earnings, "field 'llMyEarnings' and method 'click'");
    target.llMyEarnings = finder.castView(view, R.id.ll_my_earnings, "field 'llMyEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'click'");
    target.llTransfer = finder.castView(view, R.id.ll_transfer, "field 'llTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'click'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvBindingBank = finder.castView((View) finder.findRequiredView(source, R.id.tv_binding_bank, "field 'tvBindingBank'"), R.id.tv_binding_bank, "field 'tvBindingBank'");
    target.tvBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.llBindingBank = null;
    target.llMyEarnings = null;
    target.llTransfer = null;
    target.tvWithdraw = null;
    target.tvBindingBank = null;
    target.tvBalance = null;
  }
}
