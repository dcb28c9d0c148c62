/*
 * Butter Knife binder that finds the tv_center view in the bound source, assigns it to the
 * activity's tvCenter field, and clears that field on unbind.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TransferAccountsActivity$$ViewBinder<T extends cn.bririnex.mine.wallet.TransferAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
  }
}
