/*
 * Lets the keyboard's Go action submit the login form without a button tap.
 */
package cn.bririnex.saohe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false so the TextView keeps its default handling, while true marks
        // Go as consumed.
        if (EditorInfo.IME_ACTION_GO != actionId) {
            return false;
        }
        // Passes null because no view was clicked, so login must accept a null view.
        this.activity.login(null);
        return true;
    }
}
