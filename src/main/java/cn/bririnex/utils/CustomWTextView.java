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

    public CustomWTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public CustomWTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        if (isInEditMode()) {
            return;
        }
        TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, R.styleable.CustomHWView, 0, 0);
        this.fixedWidth = ((int) (localTypedArray.getFloat(R.styleable.CustomHWView_hw_width_ratio, 0.0F) * BaseApplication.getInstance().getScreenWidth()));
        this.fixedHeight = ((int) (localTypedArray.getFloat(R.styleable.CustomHWView_hw_height_ratio, 0.0F) * BaseApplication.getInstance().getScreenWidth()));
        localTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
        if (localLayoutParams != null) {
            if (this.fixedWidth != 0) {
                localLayoutParams.width = this.fixedWidth;
            }
            if (this.fixedHeight != 0) {
                localLayoutParams.height = this.fixedHeight;
            }
        }
    }
}
