/*
 * Receives Weixin authorization callbacks for the login activity. Success, failure and cancel each
 * close the progress dialog first. Success then hands a WeixinUserInfoListener that wraps this
 * listener to the login service, and the other two show a toast.
 */
package cn.bririnex.saohe;

import android.os.Bundle;

import cn.bririnex.base.BaseApplication;

import com.umeng.socialize.controller.listener.SocializeListeners;

class WeixinAuthListener implements SocializeListeners.UMAuthListener {
    final LoginActivity activity;

    WeixinAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.umeng.socialize.bean.q platform) {
    }

    @Override
    public void a(Bundle bundle, com.umeng.socialize.bean.q platform) {
        // The new listener keeps a reference to this one and reaches the activity through its
        // activity field.
        this.activity.dismissProgressDialog();
        // Authorized: fetch the WeChat user info next
        BaseApplication.getInstance().getLoginService().a(this.activity, com.umeng.socialize.bean.q.WEIXIN, new WeixinUserInfoListener(this));
    }

    @Override
    public void a(com.umeng.socialize.a.a_2 exception, com.umeng.socialize.bean.q platform) {
        // Failure and cancel end the flow here with different toasts, and neither starts another
        // attempt.
        this.activity.dismissProgressDialog();
        this.activity.showToast("授权失败 ，请重试 ！");
    }

    @Override
    public void b(com.umeng.socialize.bean.q platform) {
        this.activity.dismissProgressDialog();
        this.activity.showToast("授权取消");
    }
}
