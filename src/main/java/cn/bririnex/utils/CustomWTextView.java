/*
 * TextView sized as fractions of the screen width from the CustomHWView ratio attributes, which
 * are read once in the two-argument constructor; onDraw copies nonzero sizes into the existing
 * layout params object.
 */
package cn.bririnex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.saohe.R;

public class CustomWTextView extends TextView {
    private int fixedHeight;

    private int fixedWidth;

    /**
     * Reads no attributes, so both sizes stay 0.
     */
    public CustomWTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor skips the attribute read, leaving both sizes 0.
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomHWView, 0, 0);
        this.fixedWidth = ((int) (typedArray.getFloat(R.styleable.CustomHWView_hw_width_ratio, 0.0F) * BaseApplication.getInstance().getScreenWidth()));
        // Height also scales the screen width: 0.1 on a 720-pixel screen gives 72.
        this.fixedHeight = ((int) (typedArray.getFloat(R.styleable.CustomHWView_hw_height_ratio, 0.0F) * BaseApplication.getInstance().getScreenWidth()));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The params object is changed in place without setLayoutParams or requestLayout, so the
        // sizes apply only when the view is next laid out for another reason.
        if (layoutParams != null) {
            if (this.fixedWidth != 0) {
                layoutParams.width = this.fixedWidth;
            }
            if (this.fixedHeight != 0) {
                layoutParams.height = this.fixedHeight;
            }
        }
    }
}
