/*
 * Fills a list row holder's nine view fields from an inflated row by finding each id and casting
 * it to the field's type, and clears them again on unbind. The holder constructor starts this
 * through ButterKnife.bind, so every row layout handed to it must carry all nine ids, or binding
 * fails with the quoted field name.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyRefereeActivity$MyListAdapter$ViewHolder$$ViewBinder<T extends MyRefereeActivity.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-and-cast pair stands alone, so adding a field means adding a matching pair here
    // and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.iv_referee_list_img, "field 'ivRefereeListImg'");
    target.ivRefereeListImg = finder.castView(view, R.id.iv_referee_list_img, "field 'ivRefereeListImg'");
    view = finder.findRequiredView(source, R.id.tv_referee_list, "field 'tvRefereeList'");
    target.tvRefereeList = finder.castView(view, R.id.tv_referee_list, "field 'tvRefereeList'");
    view = finder.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala'");
    target.ivXiala = finder.castView(view, R.id.iv_xiala, "field 'ivXiala'");
    view = finder.findRequiredView(source, R.id.ll_my_referee_list_item, "field 'llMyRefereeListItem'");
    target.llMyRefereeListItem = finder.castView(view, R.id.ll_my_referee_list_item, "field 'llMyRefereeListItem'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_sales_amount, "field 'tvSalesAmount'");
    target.tvSalesAmount = finder.castView(view, R.id.tv_sales_amount, "field 'tvSalesAmount'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_shop_consumption, "field 'tvShopConsumption'");
    target.tvShopConsumption = finder.castView(view, R.id.tv_shop_consumption, "field 'tvShopConsumption'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views; any later read through this
   * holder sees null.
   */
  @Override public void unbind(T target) {
    target.ivRefereeListImg = null;
    target.tvRefereeList = null;
    target.ivXiala = null;
    target.llMyRefereeListItem = null;
    target.tvPhoneNumber = null;
    target.tvSalesAmount = null;
    target.tvCreateTime = null;
    target.llDetail = null;
    target.tvShopConsumption = null;
  }
}
