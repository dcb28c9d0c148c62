/*
 * Handles the tips dialog for a goods status change. On confirm, it adds the current user's ID and
 * a goodStatus of 4 to the prepared request parameters and sends a PUT to the goods endpoint, and
 * the supplied handler receives the response. On cancel, it only dismisses the dialog.
 */
package cn.bririnex.home;

import android.app.Dialog;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

class OffShelfConfirmListener implements DialogUtil.TipsDialogListener {
  final CommodityManageActivity.CommodityManageAdapter.LeftOperationListener owner;
  final RequestParams params;
  final CommodityManageActivity.CommodityManageAdapter.ActionResponseHandler callback;

  OffShelfConfirmListener(CommodityManageActivity.CommodityManageAdapter.LeftOperationListener owner,
      RequestParams params, CommodityManageActivity.CommodityManageAdapter.ActionResponseHandler callback) {
    this.owner = owner;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public void onConfirm(Dialog dialog) {
    // The user ID is read when confirm is pressed, not when the listener is built. The caller's
    // params object is modified in place.
    params.put("updateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
    params.put("goodStatus", 4);
    ApiClient.put("http://open.shop.example/api/Goods", params, callback, 3);
  }

  @Override
  public void onCancel(Dialog dialog) {
    dialog.dismiss();
  }
}
