package cn.bririnex.saohe;

import android.support.v4.view.aw;

import cn.bririnex.utils.CommonUtils;
import cn.bririnex.utils.KeyboardWatcher;

class KeyboardVisibilityListener implements KeyboardWatcher.KeyboardListener {
    final LoginActivity activity;

    KeyboardVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight, boolean visible) {
        if (!visible || keyboardHeight < 1) {
            aw.y(this.activity.llLoginLayout).d(0.0f).a(500);
            aw.y(this.activity.ivSaoHeIcon).d(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.3d))).a(500);
        } else if (this.activity.etPwd.hasFocus()) {
            // Slide the form up so the password field stays visible above the keyboard
            aw.y(this.activity.llLoginLayout).d(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.2d))).a(500);
            aw.y(this.activity.ivSaoHeIcon).d(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.4d))).a(500);
        }
    }
}
