/*
 * Opens SellerDetailActivity for a tapped row of the category seller list, passing the row's
 * ResultEntity ID as extra "0", the key SellerDetailActivity reads its seller id from.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.LocalLifeListBean;

class ClassSellerItemClickListener implements AdapterView.OnItemClickListener {
  final ClassSellerListActivity activity;

  ClassSellerItemClickListener(final ClassSellerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent,
                          final View view, final int position, final long id) {
    // 跳转到商家详情
    LocalLifeListBean.ResultEntity seller = (LocalLifeListBean.ResultEntity) parent
        .getItemAtPosition(position);
    activity.openActivity(SellerDetailActivity.class, "0", seller.getID());
  }
}
