/*
 * Upload-completion callback for the personal center. On success it passes the stored picture key
 * to the fragment's uploadGalleryPicture; on failure it shows a failure toast and refreshes the
 * picture.
 */
package cn.bririnex.mine;

import android.util.Log;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadHandler
        implements UpCompletionHandler
{
    final PersonalCenterFragment fragment;

    AvatarUploadHandler(PersonalCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response)
    {
        if (info.isOK())
        {
            Log.i("upload", "json====" + response.toString());
            try
            {
                // The key is read from the upload response JSON. If reading it throws, the
                // callback returns with no toast and no refresh.
                String pictureKey = response.get("key").toString();
                this.fragment.uploadGalleryPicture(pictureKey);
                return;
            }
            catch (JSONException e)
            {
                return;
            }
        }
        this.fragment.showShortToastById(R.string.modify_failed);
        this.fragment.refreshPicture();
    }
}
