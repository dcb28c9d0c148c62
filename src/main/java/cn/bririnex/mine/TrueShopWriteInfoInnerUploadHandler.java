/*
 * Completion callback for a Qiniu upload, reached through the activity's token handler. On success
 * it matches the activity's currentImageView against four shop photo views and records the
 * returned storage key for that slot, both in an activity field and in shopBean. A failed upload
 * only shows an upload-failure message, and a successful one shows nothing.
 */
package cn.bririnex.mine;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class TrueShopWriteInfoInnerUploadHandler implements UpCompletionHandler {
  final TrueShopWriteInfoActivity.QiNiuTokenHandler holder;

  TrueShopWriteInfoInnerUploadHandler(TrueShopWriteInfoActivity.QiNiuTokenHandler holder) {
    this.holder = holder;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    if (info.isOK()) {
      try {
        // The first matching view wins. If currentImageView is none of the four, the key is
        // dropped and no message is shown; a missing key field is caught below.
        if (holder.activity.ivBusinessLicence.equals(holder.activity.currentImageView)) {
          holder.activity.businessLicenceKey = response.get("key").toString();
          holder.activity.shopBean.setKeyOfflineShopBusinessLicence(response.get("key").toString());
        } else if (holder.activity.ivShopFace.equals(holder.activity.currentImageView)) {
          holder.activity.shopFaceKey = response.get("key").toString();
          holder.activity.shopBean.setKeyOfflineShopFace(response.get("key").toString());
        } else if (holder.activity.ivShopInterior1.equals(holder.activity.currentImageView)) {
          holder.activity.interiorOneKey = response.get("key").toString();
          holder.activity.shopBean.setKeyOfflineShopInteriorOne(response.get("key").toString());
        } else if (holder.activity.ivShopInterior2.equals(holder.activity.currentImageView)) {
          holder.activity.interiorTwoKey = response.get("key").toString();
          holder.activity.shopBean.setKeyOfflineShopInteriorTwo(response.get("key").toString());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      holder.activity.showMessage("图片上传失败");
    }
  }
}
