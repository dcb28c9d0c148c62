/*
 * Turns the Weixin user-info result into a WXReturnUserInfo on the login activity and, when openid
 * and unionid are present, posts them to start the server login. The activity is reached through
 * the WeixinAuthListener that created this listener, and the user info is stored there before the
 * request goes out.
 */
package cn.bririnex.saohe;

import android.text.TextUtils;
import android.util.Log;

import cn.bririnex.beans.WXReturnUserInfo;
import cn.bririnex.http.ApiClient;

import com.loopj.android.http.RequestParams;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class WeixinUserInfoListener implements SocializeListeners.UMDataListener {
    final WeixinAuthListener authListener;

    WeixinUserInfoListener(WeixinAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, Map<String, Object> info) {
        // A status other than 200 or a null map stops here with a log line and a toast, and
        // nothing is stored.
        if (status != 200 || info == null) {
            Log.d("TestData", "获取数据错误：" + status);
            this.authListener.activity.showToast("授权失败 ，请重试 ！");
            return;
        }
        // Each run replaces the activity's wxUserInfo with a new object, so no field from an
        // earlier attempt carries over.
        this.authListener.activity.wxUserInfo = new WXReturnUserInfo();
        // String.valueOf turns a missing key into the text "null", which is not empty, so only a
        // key that is present with an empty value fails the check below.
        this.authListener.activity.wxUserInfo.setUnionId(String.valueOf(info.get("unionid")));
        this.authListener.activity.wxUserInfo.setOpenId(String.valueOf(info.get("openid")));
        this.authListener.activity.wxUserInfo.setNickName(String.valueOf(info.get("nickname")));
        this.authListener.activity.wxUserInfo.setHeadImgUrl(String.valueOf(info.get("headimgurl")));
        this.authListener.activity.wxUserInfo.setCountry(String.valueOf(info.get("country")));
        this.authListener.activity.wxUserInfo.setProvince(String.valueOf(info.get("province")));
        this.authListener.activity.wxUserInfo.setCity(String.valueOf(info.get("city")));
        this.authListener.activity.wxUserInfo.setLanguage(String.valueOf(info.get("language")));
        this.authListener.activity.wxUserInfo.setSex(String.valueOf(info.get("sex")));
        // Both ids must be non-empty, or else the method ends with no toast and no request.
        if (!TextUtils.isEmpty(this.authListener.activity.wxUserInfo.getOpenId()) && !TextUtils.isEmpty(this.authListener.activity.wxUserInfo.getUnionId())) {
            RequestParams params = new RequestParams();
            params.put("openid", this.authListener.activity.wxUserInfo.getOpenId());
            params.put("unionid", this.authListener.activity.wxUserInfo.getUnionId());
            // The activity's startWxLoginWithListener runs first, and then the ids are posted with
            // a LoginCallback built on the activity's context and the is_being_login string.
            this.authListener.activity.startWxLoginWithListener();
            ApiClient.post("http://open.shopnet.example/api/WeixinLogin", params, this.authListener.activity.new LoginCallback(this.authListener.activity.context, R.string.is_being_login), 2);
        }
    }
}
