/*
 * Opens CloudProductDetailActivity for the tapped row of the cloud product library list. It passes
 * the goods ID, product name and picture URL in a Bundle.
 */
package cn.bririnex.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.AddedCommodityResultEntity;

/**
 * 云商品库列表项的监听
 */
class CloudProductLibraryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CloudProductLibraryADActivity activity;

    CloudProductLibraryItemClickListener(CloudProductLibraryADActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	// Each list item must be an AddedCommodityResultEntity, or the cast throws.
    	AddedCommodityResultEntity entity = (AddedCommodityResultEntity)parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // The detail screen must read these values under the same keys: "0" for the goods ID, "1"
        // for the name and "2" for the picture URL.
        bundle.putString("0", entity.getGoodsId());
        bundle.putString("1", entity.getProductName());
        bundle.putString("2", entity.getPictureUrl());
        activity.openActivity(CloudProductDetailActivity.class, bundle);
    }
}
