/*
 * Qiniu completion callback for an upload. On success it passes the stored file's "key" from the
 * response JSON to uploadGalleryPicture. On failure it shows the modify_failed toast and calls
 * loadStoreLogo.
 */
package cn.bririnex.home;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 七牛客户端的上传接口 , 回调当上传完成后（成功还是失败）
 */
class StoreManageUploadHandler implements UpCompletionHandler {
    final StoreManageActivity activity;

    StoreManageUploadHandler(StoreManageActivity activity)
    {
        this.activity = activity;
    }
    /**
     *当一个文件上传完成后会回调 , 根据上传的状态可以在这里做相应操作
     */
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response)
    {
        if(info.isOK()) {
            try
            {
                // If the response has no "key", the JSONException is swallowed: no toast, no
                // reload and no further call.
                activity.uploadGalleryPicture(response.get("key").toString());
            }
            catch(JSONException e) { }
        } else {
            activity.showShortToastById(R.string.modify_failed);
            activity.loadStoreLogo();
        }
    }
}
