package cn.bririnex.home;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.locallife.SellerDetailActivity;

class SellerSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SellerSearchActivity activity;

    SellerSearchItemClickListener(SellerSearchActivity sellersearchactivity)
    {
        activity = sellersearchactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Items must be LocalLifeListBean.ResultEntity. The entry's ID goes to
        // SellerDetailActivity as string extra "0".
        LocalLifeListBean.ResultEntity resultentity = (LocalLifeListBean.ResultEntity)adapterview.getItemAtPosition(i);
        activity.openActivityWithString(SellerDetailActivity.class, "0", resultentity.getID());
    }
}
