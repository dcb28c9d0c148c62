/*
 * Starts a fresh seller search when the keyboard's search action or Enter arrives. It copies the
 * typed keyword into the activity, switches vf to child 1, resets pageIndex to 0 and calls
 * requestSearch(1).
 */
package cn.bririnex.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SellerSearchEditorActionListener implements TextView.OnEditorActionListener {
    final SellerSearchActivity activity;
    /**
     * 避免重复的按键事件
     */
    boolean armed;

    SellerSearchEditorActionListener(SellerSearchActivity activity)
    {
        this.activity = activity;
        armed = true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Key release events are skipped and only re-arm the flag, so a key reported as press and
        // release searches once.
        if(event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            armed = true;
            return false;
        } else
        {
            // Key-down events, and actions with no key event, reach this branch.
            armed = false;
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
            {
                activity.keyword = activity.etSearchKey.getText().toString();
                activity.vf.setDisplayedChild(1);
                // The keyword and page index are set before requestSearch(1), so a new search
                // always starts from page 0 with the current text.
                activity.pageIndex = 0;
                activity.requestSearch(1);
                return true;
            } else
            {
                // Any other action returns false, so the editor's default handling runs.
                return false;
            }
        }
    }
}
