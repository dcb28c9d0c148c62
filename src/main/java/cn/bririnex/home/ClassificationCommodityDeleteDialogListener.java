/*
 * Drives the two buttons of the delete dialog for a commodity row. On confirm, it finds the
 * commodity by the row index stored in the clicked view's tag. It then sends a DELETE request with
 * both user IDs and the commodity ID, and passes the same index to the activity's
 * DeleteResponseHandler to handle the response. Cancel only dismisses the dialog.
 */
package cn.bririnex.home;

import android.app.Dialog;
import android.view.View;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ClassificationCommodityList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

/**
 * 点击删除弹出的对话框
 */
class ClassificationCommodityDeleteDialogListener implements DialogUtil.TipsDialogListener {
    final ClassificationCommodityListActivity.DeleteClickListener holder;
    final View view;

    ClassificationCommodityDeleteDialogListener(ClassificationCommodityListActivity.DeleteClickListener holder, View view)
    {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onConfirm(Dialog dialog)
    {
        // The view's tag must be an Integer index into holder.activity.commodities. A null tag, a
        // non-Integer tag or an out-of-range index throws before any request is sent.
        ClassificationCommodityList.ResultEntity entity = (ClassificationCommodityList.ResultEntity)holder.activity.commodities.get(((Integer)view.getTag()).intValue());
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("deleleIdStr", entity.getID());
        // DeleteResponseHandler is an inner class of the activity, so it is built through
        // holder.activity. It gets the row index so the response can be tied back to that row.
        ApiClient.delete("http://open.shopservice.example/api/ShopPromotionGoods", params, holder.activity.new DeleteResponseHandler(holder.activity, true, ((Integer)view.getTag()).intValue()));
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }
}
