/*
 * Runnable posted by BaseActivity.showKeyboard that makes an EditText focusable, focuses it, moves
 * the cursor to the end and asks the input method to show the keyboard.
 */
package cn.bririnex.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusInputRunnable implements Runnable {

    final EditText editText;
    final BaseActivity baseActivity;

    FocusInputRunnable(BaseActivity baseActivity, EditText editText) {
        this.baseActivity = baseActivity;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        // The cursor goes after the last character of the current text.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
