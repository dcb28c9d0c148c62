/*
 * Opens the cloud product detail screen for a tapped list row, passing the row's goods ID, product
 * name and picture URL in a bundle.
 */
package cn.bririnex.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.AddedCommodityResultEntity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
  final CloudProductLibraryActivity activity;

  ProductItemClickListener(CloudProductLibraryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The adapter's items must be AddedCommodityResultEntity, or this cast throws
    // ClassCastException.
    AddedCommodityResultEntity entity = (AddedCommodityResultEntity) adapterView.getItemAtPosition(position);
    Bundle bundle = new Bundle();
    // The detail screen must read these values by the same keys "0", "1" and "2".
    bundle.putString("0", entity.getGoodsId());
    bundle.putString("1", entity.getProductName());
    bundle.putString("2", entity.getPictureUrl());
    activity.openActivity(CloudProductDetailActivity.class, bundle);
  }
}
