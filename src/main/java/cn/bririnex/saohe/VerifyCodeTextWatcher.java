/*
 * Tracks whether the code field holds exactly 6 characters and switches the login button on or off
 * to match. It writes isExiting and reads isFirstStart, which PhoneNumberTextWatcher writes for
 * the phone field, so the button depends on both watchers.
 */
package cn.bririnex.saohe;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class VerifyCodeTextWatcher implements TextWatcher {
    final LoginActivity activity;

    VerifyCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean lengthReached = true;
        LoginActivity loginActivity = this.activity;
        // Any length other than 6 clears the flag. The check runs on every edit, so removing one
        // character from a full code disables login again.
        if (s.length() != 6) {
            lengthReached = false;
        }
        loginActivity.isExiting = lengthReached;
        // Login is enabled only when both inputs have their full length
        if (this.activity.isFirstStart && this.activity.isExiting) {
            // The enabled look is the selector background with black text, e.g. after an 11-digit
            // phone number plus a six-character code.
            this.activity.setSubmitBtnState(this.activity.tvLogin, R.drawable.login_btn_selector, Color.BLACK);
            this.activity.tvLogin.setEnabled(true);
            return;
        }
        // Otherwise the normal background and normal_btn_font_color mark the button as inactive,
        // and setEnabled(false) blocks taps.
        this.activity.setSubmitBtnState(this.activity.tvLogin, R.drawable.login_normal_btn, this.activity.getResources().getColor(R.color.normal_btn_font_color));
        this.activity.tvLogin.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
