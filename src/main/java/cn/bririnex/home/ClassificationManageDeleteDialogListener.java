/*
 * Drives the delete dialog for a classification entry. Confirm looks up the entry at the row index
 * in the view's tag and sends a DELETE with systemUserID and the entry's id. The adapter's
 * DeleteCallback, given that index, handles the response. Cancel only dismisses.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

class ClassificationManageDeleteDialogListener implements DialogUtil.TipsDialogListener {
    final cn.bririnex.home.ClassificationManageActivity.MyListAdapter.ItemActionListener holder;
    final View view;

    ClassificationManageDeleteDialogListener(cn.bririnex.home.ClassificationManageActivity.MyListAdapter.ItemActionListener holder, View view)
    {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(Dialog dialog)
    {
        // The tag must be an Integer index into holder.adapter.activity.entities, or this line
        // throws before the request.
        ClassificationManageResultEntity entity = (ClassificationManageResultEntity)holder.adapter.activity.entities.get(((Integer)view.getTag()).intValue());
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("id", entity.getId());
        // DeleteCallback is an inner class of the adapter, so it is created through
        // holder.adapter. It also receives the row index for use when the response comes back.
        ApiClient.delete("http://open.shopservice.example/api/ShopPromotionGoodsClassifys", params,
                holder.adapter.new DeleteCallback(holder.adapter.activity, true, ((Integer)view.getTag()).intValue()));
    }
}
