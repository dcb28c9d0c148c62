/*
 * Follows the same success and failure steps as StoreManageUploadHandler, but reaches the activity
 * through the QiniuTokenCallback it holds.
 */
package cn.bririnex.home;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StoreManageUploadHandlerInner implements UpCompletionHandler {
    final StoreManageActivity.QiniuTokenCallback holder;

    StoreManageUploadHandlerInner(cn.bririnex.home.StoreManageActivity.QiniuTokenCallback holder)
    {
        this.holder = holder;
    }

    //当一个文件上传完成后会回调 , 根据上传的状态可以在这里做相应操作
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response)
    {
        // Only a successful upload reads the response JSON. Any other status takes the failure
        // branch.
        if(info.isOK()) {
            try
            {
                // A response with no "key" throws JSONException, which is ignored, so nothing else
                // happens for that upload.
                holder.activity.uploadGalleryPicture(response.get("key").toString());
            }
            catch(JSONException e) { }
        } else {
            // On failure the user sees modify_failed, and loadStoreLogo is called on the same
            // activity.
            holder.activity.showShortToastById(R.string.modify_failed);
            holder.activity.loadStoreLogo();
        }
    }
}
