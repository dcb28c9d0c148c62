/*
 * Handles the result of an image upload through the Qiniu storage SDK and stores the returned key
 * on the activity's certification record. The field to set (hold, obverse or reverse picture) is
 * chosen by which of the three image views is selectedImage when the upload completes.
 * selectedImage must therefore still point at the uploaded slot when this callback runs. A failed
 * upload only shows a failure toast.
 */
package cn.bririnex.mine;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class IDAuthenticateUploadCompletion implements UpCompletionHandler {
    final IDAuthenticateActivity activity;

    IDAuthenticateUploadCompletion(IDAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            try {
                // If selectedImage matches none of the three views, no key is stored, but the
                // success toast is still shown.
                if (activity.ivPic1.equals(activity.selectedImage)) {
                    activity.certification.setHoldPic(jsonObject.get("key").toString());
                    Log.e(IDAuthenticateActivity.TAG, "complete: key1 === " + jsonObject.get("key").toString());
                } else if (activity.ivPic2.equals(activity.selectedImage)) {
                    activity.certification.setObversePic(jsonObject.get("key").toString());
                    Log.e(IDAuthenticateActivity.TAG, "complete: key2 === " + jsonObject.get("key").toString());
                } else if (activity.ivPic3.equals(activity.selectedImage)) {
                    activity.certification.setReversePic(jsonObject.get("key").toString());
                    Log.e(IDAuthenticateActivity.TAG, "complete: key3 === " + jsonObject.get("key").toString());
                }
                activity.showShortToast("上传成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showShortToast("图片上传失败");
        }
    }
}
