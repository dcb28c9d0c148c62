// Stand-in for the UMeng social service (share, WeChat sign-in): no account is signed in here, so every
// sign-in is cancelled and every share fails, answered through the caller's listener on the main thread.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.b_2;

public class UMSocialService {
    /** Status given to the callbacks: anything but 200 means not done. */
    private static final int NOT_SIGNED_IN = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String shareText;
    private UMImage shareImage;
    private b_2 shareMedia;

    /** Sets the share text. */
    public void a(String text) {
        this.shareText = text;
    }

    /** Sets the share image. */
    public void a(UMImage image) {
        this.shareImage = image;
    }

    /** Sets the share content of one platform. */
    public void a(b_2 media) {
        this.shareMedia = media;
    }

    /** Posts the share content to a platform. */
    public void a(Context context, final q platform, final SocializeListeners.SnsPostListener listener) {
        listener.a();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(platform, NOT_SIGNED_IN, null);
            }
        });
    }

    /** Authorizes with a platform: the user never signs in here, so it is cancelled. */
    public void doOauthVerify(Context context, final q platform, final SocializeListeners.UMAuthListener listener) {
        listener.a(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.b(platform);
            }
        });
    }

    /** Fetches the signed-in user's info from a platform: there is none. */
    public void a(Activity activity, q platform, final SocializeListeners.UMDataListener listener) {
        listener.a();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(NOT_SIGNED_IN, null);
            }
        });
    }

    /** Deletes a platform's authorization: there is none to delete. */
    public void deleteOauth(Context context, q platform, final SocializeListeners.SocializeClientListener listener) {
        listener.a();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(NOT_SIGNED_IN, null);
            }
        });
    }
}
