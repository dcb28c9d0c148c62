/*
 * Completes an avatar upload begun by the fragment's token response handler. On success, the
 * storage key returned by Qiniu is handed to uploadGalleryPicture. On failure, a modify-failed
 * toast is shown and loadHeadImage is called again, so the head image is reloaded.
 */
package cn.bririnex.mine;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class MineFragmentAvatarUploadHandler implements UpCompletionHandler {
    final MineFragment.TokenResponseHandler parent;

    MineFragmentAvatarUploadHandler(MineFragment.TokenResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            try {
                parent.fragment.uploadGalleryPicture(jsonObject.get("key").toString());
            } catch (JSONException e) {
                // ignore
            }
        } else {
            parent.fragment.showShortToastById(R.string.modify_failed);
            parent.fragment.loadHeadImage();
        }
    }
}
