/*
 * Lifts the form and logo when the watched view gains focus while etPwd holds exactly six
 * characters.
 */
package cn.bririnex.saohe;

import android.support.v4.view.ViewCompat;
import android.view.View;

import cn.bririnex.utils.CommonUtils;

class PasswordLengthFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    PasswordLengthFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A length of 5 or 7 moves nothing, and losing focus never restores the rest pose in this
        // listener.
        if (hasFocus && this.activity.etPwd.length() == 6) {
            ViewCompat.animate(this.activity.llLoginLayout).translationY(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.2d))).setDuration(500);
            ViewCompat.animate(this.activity.ivSaoHeIcon).translationY(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.4d))).setDuration(500);
        }
    }
}
