/*
 * Completes an avatar upload for the fragment it holds directly. On success, it logs the JSON
 * response and passes its key to uploadGalleryPicture. On failure, it shows a modify-failed toast
 * and reloads the head image.
 */
package cn.bririnex.mine;

import android.util.Log;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class MineFragmentUploadCompletion implements UpCompletionHandler {
    final MineFragment fragment;

    MineFragmentUploadCompletion(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            Log.i("devlog", "json====" + jsonObject.toString());
            try {
                // A response without key is dropped silently, so the user sees neither a toast nor
                // a change.
                fragment.uploadGalleryPicture(jsonObject.get("key").toString());
            } catch (JSONException e) {
                // ignore
            }
        } else {
            fragment.showShortToastById(R.string.modify_failed);
            fragment.loadHeadImage();
        }
    }
}
