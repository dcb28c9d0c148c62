/*
 * Handles the result of deleting the Weixin-authorized user information, passing a fixed success
 * or failure message tagged "kavo" onward.
 */
package cn.bririnex.saohe;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.controller.listener.SocializeListeners;

class DeleteWeixinAuthListener implements SocializeListeners.SocializeClientListener {
    final LoginActivity activity;

    DeleteWeixinAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, az entity) {
        // A status of exactly 200 counts as success, and every other value takes the failure
        // message.
        if (status == 200) {
            com.d.a.a.c.c.a("kavo", "删除微信授权用户信息成功.");
        } else {
            com.d.a.a.c.c.a("kavo", "删除微信授权用户信息失败.");
        }
    }
}
