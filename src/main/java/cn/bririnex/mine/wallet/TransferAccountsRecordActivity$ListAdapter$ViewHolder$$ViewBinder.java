/*
 * Fills the four TextViews of one transfer-record row holder from an inflated row view, and unbind
 * sets them back to null. ListAdapter.ViewHolder's constructor triggers this through
 * ButterKnife.bind.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TransferAccountsRecordActivity$ListAdapter$ViewHolder$$ViewBinder<T extends TransferAccountsRecordActivity.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the row view passed to that constructor. Every id must exist in the row layout,
   * or the lookup fails and names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvAccount = null;
    target.tvNickname = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
