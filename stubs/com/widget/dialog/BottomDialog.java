// Stand-in for the popup-dialog widget that the code names com.widget.dialog.BottomDialog (also
// com.dialog.widget, com.custom.dialog, com.popup.dialog .BottomDialog and the obfuscated com.c.a.b_2),
// which no registry serves: a Dialog showing the given view, its window at the bottom (full width) or
// in the centre.
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {

    public enum DialogPosition {
        BOTTOM, CENTER
    }

    public BottomDialog(Context context, View content, boolean cancelable, DialogPosition position) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (position == DialogPosition.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
        }
    }
}
