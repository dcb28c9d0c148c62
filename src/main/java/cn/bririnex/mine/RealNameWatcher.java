/*
 * Sets the activity's nameValid flag from the name field after every edit, then has the activity
 * re-evaluate its submit button from both flags.
 */
package cn.bririnex.mine;

import android.text.Editable;
import android.text.TextWatcher;

/** Filled in once it holds more than blanks. */
class RealNameWatcher implements TextWatcher {
    final IDAuthenticateActivity activity;

    RealNameWatcher(IDAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first means "   " counts as empty (false), while " a " counts as filled (true).
        activity.nameValid = s.toString().trim().length() > 0;
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
