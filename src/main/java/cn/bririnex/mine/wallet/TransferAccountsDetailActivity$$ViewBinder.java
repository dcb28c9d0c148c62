/*
 * Butter Knife binder for the transfer detail screen. It looks up the title, the account and
 * amount inputs, the account labels and the top-right action views in the bound source. Each view
 * is assigned to the matching activity field so the activity can use them after setContentView. On
 * unbind it nulls every one of those fields again.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TransferAccountsDetailActivity$$ViewBinder<T extends cn.bririnex.mine.wallet.TransferAccountsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required, so the layout must contain all seven ids or binding fails,
    // naming the field in its error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
  }

  /**
   * Nulling the fields releases the views so the activity holds no stale references after unbind.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etAccount = null;
    target.tvAccount = null;
    target.tvAccountName = null;
    target.etMoney = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
  }
}
