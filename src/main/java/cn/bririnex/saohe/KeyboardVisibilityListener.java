/*
 * Moves the login form and logo as the soft keyboard shows or hides. Offsets are fractions of the
 * activity's slideDistance in dp, converted to pixels, and match PasswordFocusListener.
 */
package cn.bririnex.saohe;

import android.support.v4.view.ViewCompat;

import cn.bririnex.utils.CommonUtils;
import cn.bririnex.utils.SoftKeyboardHelper;

class KeyboardVisibilityListener implements SoftKeyboardHelper.KeyboardListener {
    final LoginActivity activity;

    KeyboardVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight, boolean visible) {
        // A hidden keyboard or a height below 1 restores the rest pose: the form goes to 0 and the
        // logo stays raised by 30%, e.g. 30dp for a distance of 100.
        if (!visible || keyboardHeight < 1) {
            ViewCompat.animate(this.activity.llLoginLayout).translationY(0.0f).setDuration(500);
            ViewCompat.animate(this.activity.ivSaoHeIcon).translationY(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.3d))).setDuration(500);
        } else if (this.activity.etPwd.hasFocus()) {
            // Slide the form up so the password field stays visible above the keyboard
            ViewCompat.animate(this.activity.llLoginLayout).translationY(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.2d))).setDuration(500);
            // The logo rises 40% against the form's 20%. If the keyboard is up but another field
            // has focus, nothing moves.
            ViewCompat.animate(this.activity.ivSaoHeIcon).translationY(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.4d))).setDuration(500);
        }
    }
}
