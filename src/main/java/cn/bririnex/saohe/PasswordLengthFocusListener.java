package cn.bririnex.saohe;

import android.support.v4.view.aw;
import android.view.View;

import cn.bririnex.utils.CommonUtils;

class PasswordLengthFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    PasswordLengthFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && this.activity.etPwd.length() == 6) {
            aw.y(this.activity.llLoginLayout).d(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.2d))).a(500);
            aw.y(this.activity.ivSaoHeIcon).d(-CommonUtils.dpToPx(this.activity, (float) (this.activity.slideDistance * 0.4d))).a(500);
        }
    }
}
