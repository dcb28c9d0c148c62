package cn.bririnex.utils;

import android.app.Activity;
import android.content.Intent;

import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.mine.AuthenticateStatusActivity;

import java.io.Serializable;

/**
 * Opens the audit result: extras "0" the status, "1" the remark, "2" the application. The backend's audit
 * states (10 under review, 20 passed, else rejected) become AuthenticateStatusActivity's; a rejected
 * physical shop is told apart from a rejected real-name application.
 */
public class AuthStatusNavigator {

    public static void navigateToAuthStatus(Activity activity, int status, String remark, Serializable bean) {
        Intent intent = new Intent(activity, AuthenticateStatusActivity.class);
        intent.putExtra("0", status == 10 ? AuthenticateStatusActivity.STATUS_REVIEWING : status == 20 ? AuthenticateStatusActivity.STATUS_SUCCESS
                : bean instanceof OfflineShopBean ? AuthenticateStatusActivity.STATUS_SHOP_FAILURE : AuthenticateStatusActivity.STATUS_FAILURE);
        intent.putExtra("1", remark);
        intent.putExtra("2", bean);
        activity.startActivity(intent);
    }
}
