/*
 * Sets the activity's phoneValid flag from the phone field's length after every edit, then asks
 * the activity to refresh its submit button.
 */
package cn.bririnex.mine;

import android.text.Editable;
import android.text.TextWatcher;

/** Complete at 11 digits. */
class PhoneNumberWatcher implements TextWatcher {
    final IDAuthenticateActivity activity;

    PhoneNumberWatcher(IDAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the character count is tested: 11 characters give true, while 10 or 12 give false.
        activity.phoneValid = s.length() == 11;
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
