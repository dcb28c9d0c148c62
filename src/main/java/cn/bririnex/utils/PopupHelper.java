/*
 * Wraps a PopupWindow that spans the full width and wraps its content height, built from a given
 * view or from an inflated layout, and shows it below an anchor view. Animation and dismiss
 * handling are configured through the setters after construction.
 */
package cn.bririnex.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

/** 弹出对话框工具类 */
public class PopupHelper {
	private View contentView;
	private PopupWindow popupWindow;
	private int animationStyle; // 动画样式
	private Context context;

	public PopupHelper(Context context, View contentView, boolean touchModel) {
		this.context = context;
		this.contentView = contentView;
		// The final true makes the popup focusable, so it takes key input, including the back key,
		// while shown.
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// touchModel decides whether a touch outside the popup can dismiss it.
		popupWindow.setOutsideTouchable(touchModel);
		if (animationStyle != 0) {
			popupWindow.setAnimationStyle(animationStyle);
		}
		// Fully transparent background, colour 0; the content view supplies all visible drawing.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	public PopupHelper(Context context, int layoutId, boolean touchModel) {
		this.context = context;
		contentView = View.inflate(context, layoutId, null);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(touchModel);
		if (animationStyle != 0) {
			popupWindow.setAnimationStyle(animationStyle);
		}
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	public void showBelow(View anchor, int xoff, int yoff) {
		// Offsets are in pixels from the anchor's bottom-left corner.
		popupWindow.showAsDropDown(anchor, xoff, yoff);
	}

	public void setAnimationStyle(int animationStyle) {
		// Applies the style to the window as well as storing it.
		this.animationStyle = animationStyle;
		popupWindow.setAnimationStyle(animationStyle);
	}

	public View getContentView() {
		return contentView;
	}

	public void dismiss() {
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}

}
