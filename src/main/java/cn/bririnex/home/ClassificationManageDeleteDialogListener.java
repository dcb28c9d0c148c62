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

    ClassificationManageDeleteDialogListener(cn.bririnex.home.ClassificationManageActivity.MyListAdapter.ItemActionListener myadapter_itemactionlistener, View view1)
    {
        holder = myadapter_itemactionlistener;
        view = view1;
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(Dialog dialog)
    {
        // The view's tag must be the Integer position into the activity's entities. The same
        // position is passed to the adapter's DeleteResponseHandler.
        ClassificationManageResultEntity mresultentity = (ClassificationManageResultEntity)holder.adapter.activity.entities.get(((Integer)view.getTag()).intValue());
        RequestParams requestparams = new RequestParams();
        requestparams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestparams.put("id", mresultentity.getId());
        // Sends the classify id with the system user id as a DELETE request.
        ApiClient.delete("http://open.shopservice.example/api/ShopPromotionGoodsClassifys", requestparams,
                holder.adapter.new DeleteCallback(holder.adapter.activity, true, ((Integer)view.getTag()).intValue()));
    }
}
