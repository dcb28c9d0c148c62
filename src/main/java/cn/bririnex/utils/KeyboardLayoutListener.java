/*
 * Layout callback that tells a KeyboardListener how much of the decor view lies outside the
 * window's visible frame, and calls it only when that amount differs from the last layout's.
 */
package cn.bririnex.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
  final View rootView;
  final SoftKeyboardHelper.KeyboardListener listener;
  int previousHeight;

  KeyboardLayoutListener(View rootLayoutView, SoftKeyboardHelper.KeyboardListener listener)
  {
    this.rootView = rootLayoutView;
    this.listener = listener;
    // Starts at -1 so that the first layout, whose difference is normally 0 or more, triggers a
    // report.
    previousHeight = -1;
  }

  @Override
  public void onGlobalLayout()
  {
    Rect windowVisibleArea = new Rect();
    this.rootView.getWindowVisibleDisplayFrame(windowVisibleArea);

    // 可见区域高度
    int visibleAreaHeight = windowVisibleArea.bottom - windowVisibleArea.top;

    // 根布局高度
    int rootHeight = this.rootView.getHeight();
    // 键盘高度
    int keyboardHeight = rootHeight - visibleAreaHeight;

    if (this.previousHeight != keyboardHeight)
    {
      // 可见区域与根布局的高度比，是一个介于0.0~1.0之间的数，越小则键盘越大，相反则键盘越小
      double showAreaRate = (double)visibleAreaHeight/rootHeight;

      // This is true above 80% visible, yet the listener gets its negation: root 2000 and visible
      // 1200 give 0.6, so the listener receives true.
      boolean keyboardIsShow = showAreaRate > 0.800000000000000000000000000000000000000000000000;

      this.listener.onKeyboardChanged(keyboardHeight, !keyboardIsShow);
    }

    // Stored on every layout, whether or not a report was made.
    this.previousHeight = keyboardHeight;
  }
}
