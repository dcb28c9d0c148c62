package cn.bririnex.utils;

import android.app.Activity;
import android.view.View;

/**
 * 软键盘帮助类，用来监听软键盘的打开和关闭
 */
public class SoftKeyboardHelper
{

  /**
   * 添加键盘监听器
   * @param activity 需要添加监听器的Activity
   * @param listener 监听器
   */
  public static void addKeyboardListener(Activity activity, final KeyboardListener listener)
  {
    // 获取窗口的根视图
    View rootLayoutView = activity.getWindow().getDecorView();
    // 添加键盘布局变化的监听器
    rootLayoutView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(rootLayoutView, listener));
  }

  /**
   * 用来监听键盘的开启和关闭
   */
  public static abstract interface KeyboardListener
  {
    /**
     * 当监听到键盘的状态变化时调用本方法
     * @param keyboardHeight 键盘高度
     * @param keyboardIsShow 键盘是否显示
     */
    public abstract void onKeyboardChanged(int keyboardHeight, boolean keyboardIsShow);
  }

}
