/*
 * Lets the keyboard's Done action submit the password form by calling the activity's onClick with
 * the confirm button view, as if it were tapped.
 */
package cn.bririnex.mine;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

class ModifyPwdEditorActionListener implements TextView.OnEditorActionListener {
    final ModifyPwdActivity activity;

    ModifyPwdEditorActionListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onClick(ButterKnife.findById(activity, R.id.tv_confirm_modify));
            // Returning true consumes Done; any other action returns false, so the editor's
            // default handling still runs.
            return true;
        }
        return false;
    }
}
