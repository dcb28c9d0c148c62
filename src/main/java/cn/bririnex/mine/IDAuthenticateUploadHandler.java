/*
 * Handles the result of a Qiniu upload started from the token handler. On success, the returned
 * key goes to the certification's hold, obverse or reverse picture, chosen by the currently
 * selected image view. On failure, a toast is shown. Unlike IDAuthenticateUploadCompletion, it
 * logs nothing and shows no success toast.
 */
package cn.bririnex.mine;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class IDAuthenticateUploadHandler implements UpCompletionHandler {
    final IDAuthenticateActivity.QiNiuTokenHandler parent;

    IDAuthenticateUploadHandler(IDAuthenticateActivity.QiNiuTokenHandler parent) {
        this.parent = parent;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            try {
                // The activity is reached through the token handler's activity field.
                if (parent.activity.ivPic1.equals(parent.activity.selectedImage)) {
                    parent.activity.certification.setHoldPic(jsonObject.get("key").toString());
                } else if (parent.activity.ivPic2.equals(parent.activity.selectedImage)) {
                    parent.activity.certification.setObversePic(jsonObject.get("key").toString());
                } else if (parent.activity.ivPic3.equals(parent.activity.selectedImage)) {
                    parent.activity.certification.setReversePic(jsonObject.get("key").toString());
                }
            } catch (Exception e) {
                // A response lacking key leaves the certification unchanged.
                e.printStackTrace();
            }
        } else {
            parent.activity.showShortToast("图片上传失败");
        }
    }
}
