/*
 * Completion callback for each picture uploaded for a new shopkeeper diary entry. It records the
 * returned key under a random UUID name. Once the number of recorded pictures equals the number
 * selected, it posts the log with shop, goods, user, description text and picture list. All
 * uploads append to the activity's shared uploadedPics list, which is what lets the count check
 * work across callbacks.
 */
package cn.bririnex.mine;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.UploadPicInfoList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;

import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class ShopLogUploadHandler
        implements UpCompletionHandler
{
    final NewShopkeeperDiaryActivity activity;

    ShopLogUploadHandler(NewShopkeeperDiaryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response)
    {
        if (info.isOK())
        {
            try
            {
                UploadPicInfoList pictureInformation = new UploadPicInfoList();
                pictureInformation.setPictureKey(response.get("key").toString());
                pictureInformation.setPictureName(UUID.randomUUID().toString());
                // A response without a readable key adds no entry, so on this call the count below
                // cannot reach the selected total.
                this.activity.uploadedPics.add(pictureInformation);
            }
            catch (JSONException e)
            {
            }
        }
        else
        {
            // A failed upload ends this publish; the user can publish again.
            this.activity.showToastRes(R.string.modify_failed);
            this.activity.progressDialog.dismiss();
            return;
        }
        // Publish the log once every selected picture has been handled
        if (this.activity.uploadedPics.size() == NewShopkeeperDiaryActivity.selectedPicPaths.size())
        {
            RequestParams params = new RequestParams();
            params.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
            params.put("goodsID", NewShopkeeperDiaryActivity.selectedCommodity.getGoodsID());
            params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            params.put("Describe", this.activity.etContent.getText().toString());
            // The recorded key and name entries are serialized as a JSON array string for the
            // PictureList field.
            params.put("PictureList", JSONArray.toJSONString(this.activity.uploadedPics));
            ApiClient.post("http://open.shop.example/api/ShopLog", params, this.activity.new PublishCallback(this.activity.context, false), 3);
        }
    }
}
