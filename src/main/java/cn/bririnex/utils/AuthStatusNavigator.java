package cn.bririnex.utils;

import android.app.Activity;
import android.content.Intent;

import cn.bririnex.mine.AuthenticateStatusActivity;

import java.io.Serializable;

/** Opens the audit result: extras "0" the status, "1" the remark, "2" the application. */
public class AuthStatusNavigator {

    public static void navigateToAuthStatus(Activity activity, int status, String remark, Serializable bean) {
        Intent intent = new Intent(activity, AuthenticateStatusActivity.class);
        intent.putExtra("0", status);
        intent.putExtra("1", remark);
        intent.putExtra("2", bean);
        activity.startActivity(intent);
    }
}
