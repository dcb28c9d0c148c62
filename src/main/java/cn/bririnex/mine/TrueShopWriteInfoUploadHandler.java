/*
 * Completion callback for a Qiniu shop photo upload. On success it stores the returned key for
 * whichever of the four photo views is currentImageView, in an activity field and in shopBean,
 * then reports success; on failure it shows an upload-failure message.
 */
package cn.bririnex.mine;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class TrueShopWriteInfoUploadHandler implements UpCompletionHandler {
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoUploadHandler(TrueShopWriteInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    if (info.isOK()) {
      try {
        // currentImageView is read when the upload completes, not when it starts, so it must still
        // point at the uploaded photo's view.
        if (activity.ivBusinessLicence.equals(activity.currentImageView)) {
          activity.businessLicenceKey = response.get("key").toString();
          activity.shopBean.setKeyOfflineShopBusinessLicence(response.get("key").toString());
        } else if (activity.ivShopFace.equals(activity.currentImageView)) {
          activity.shopFaceKey = response.get("key").toString();
          activity.shopBean.setKeyOfflineShopFace(response.get("key").toString());
        } else if (activity.ivShopInterior1.equals(activity.currentImageView)) {
          activity.interiorOneKey = response.get("key").toString();
          activity.shopBean.setKeyOfflineShopInteriorOne(response.get("key").toString());
        } else if (activity.ivShopInterior2.equals(activity.currentImageView)) {
          activity.interiorTwoKey = response.get("key").toString();
          activity.shopBean.setKeyOfflineShopInteriorTwo(response.get("key").toString());
        }

        // This message is shown even when no view matched, but it is skipped if reading the key
        // throws, because the exception jumps past it.
        activity.showMessage("上传成功");
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      activity.showMessage("图片上传失败");
    }
  }
}
