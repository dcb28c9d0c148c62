/*
 * Forwards the keyboard's Go action to ForgetPWDActivity.onClick with the tv_confirm view, as if
 * confirm had been tapped.
 */
package cn.bririnex.saohe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

class ForgetPwdEditorListener implements android.widget.TextView.OnEditorActionListener {
  ForgetPwdEditorListener(ForgetPWDActivity target) {
      activity = target;
  }
  final ForgetPWDActivity activity;

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = false;
      switch (actionId) {
          case EditorInfo.IME_ACTION_GO:
              activity.onClick(
                  ButterKnife.findById(activity, R.id.tv_confirm));
              // Returning true consumes Go, while any other action returns false and keeps its
              // default handling.
              handled = true;
              break;
      }
      return handled;
  }
}
