/*
 * Opens SellerDetailActivity for the tapped seller row, passing the row entity's ID as string
 * extra "0".
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.locallife.SellerDetailActivity;

class SellerSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SellerSearchActivity activity;

    SellerSearchItemClickListener(SellerSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each list item must be a LocalLifeListBean.ResultEntity, or this cast throws
        // ClassCastException.
        LocalLifeListBean.ResultEntity entity = (LocalLifeListBean.ResultEntity)parent.getItemAtPosition(position);
        activity.openActivityWithString(SellerDetailActivity.class, "0", entity.getID());
    }
}
