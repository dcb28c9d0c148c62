/*
 * Updates the diary activity's character counter as its text changes.
 */
package cn.bririnex.mine;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many characters the diary text has. */
class ContentTextWatcher implements TextWatcher {
    final NewShopkeeperDiaryActivity activity;

    ContentTextWatcher(NewShopkeeperDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full text after each edit, so the label shows its total length, e.g. "abcd"
        // shows 4 and an empty field shows 0.
        activity.tvContentNumber.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
