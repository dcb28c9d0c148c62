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
  public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
      boolean handled = false;
      switch (p1) {
          case EditorInfo.IME_ACTION_GO:
              activity.onClick(
                  ButterKnife.findById(activity, R.id.tv_confirm));
              handled = true;
              break;
      }
      return handled;
  }
}
