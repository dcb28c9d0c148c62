/*
 * Tracks whether the length of the ID number field fits and refreshes the activity's submit button
 * on each change.
 */
package cn.bririnex.mine;

import android.text.Editable;
import android.text.TextWatcher;

/** Complete at the 15 or 18 characters of an ID card number. */
class IdNumberWatcher implements TextWatcher {
    final IDAuthenticateActivity activity;

    IdNumberWatcher(IDAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length counts: 18 characters give true, while 17 or 19 give false.
        activity.idNumberValid = s.length() == 15 || s.length() == 18;
        // Must follow the flag update.
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
