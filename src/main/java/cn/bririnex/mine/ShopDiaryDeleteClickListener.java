/*
 * Confirm action of a bottom dialog that deletes one shop diary entry. It closes the dialog, then
 * sends a delete request with the entry's id and the signed-in user's id, and passes the row
 * position on to the adapter's DeleteHandler.
 */
package cn.bririnex.mine;

import android.view.View;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

class ShopDiaryDeleteClickListener implements View.OnClickListener {
  final BottomDialog dialog;
  /**
   * Index into diaryList that is fixed when the listener is created and read only when the click
   * happens.
   */
  final int position;
  final ShopkeeperDiaryActivity.MyListAdapter.DeleteClickListener holder;

  ShopDiaryDeleteClickListener(ShopkeeperDiaryActivity.MyListAdapter.DeleteClickListener holder,
      BottomDialog dialog, int position) {
    this.holder = holder;
    this.dialog = dialog;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();

    RequestParams params = new RequestParams();
    params.put("shopLogId", holder.adapter.activity.diaryList.get(position).getId());
    params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());

    ApiClient.delete("http://open.shop-service.example/api/ShopLog", params,
        holder.adapter.new DeleteHandler(holder.adapter.activity.context, true, position),
        1);
  }
}
