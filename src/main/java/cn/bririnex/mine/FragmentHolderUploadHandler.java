/*
 * Handles upload completion the same way as the avatar handler, but reaches the fragment through
 * the held PictureUploadHandler. Success forwards the stored key to uploadGalleryPicture; failure
 * shows a toast and refreshes the picture.
 */
package cn.bririnex.mine;

import cn.bririnex.saohe.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class FragmentHolderUploadHandler
        implements UpCompletionHandler
{
    final PersonalCenterFragment.PictureUploadHandler holder;

    FragmentHolderUploadHandler(PersonalCenterFragment.PictureUploadHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response)
    {
        if (info.isOK())
        {
            try
            {
                // A JSONException while reading the key is swallowed, so nothing is shown or
                // refreshed.
                this.holder.fragment.uploadGalleryPicture(response.get("key").toString());
            }
            catch (JSONException e)
            {
            }
        }
        else
        {
            this.holder.fragment.showShortToastById(R.string.modify_failed);
            this.holder.fragment.refreshPicture();
        }
    }
}
