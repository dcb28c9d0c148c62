/*
 * Grid-cell RelativeLayout kept square, with each side equal to the width the parent offers.
 */
package cn.bririnex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChooseImageGridViewItemLayout extends RelativeLayout {

    public ChooseImageGridViewItemLayout(Context context) {
        super(context);
    }

    public ChooseImageGridViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseImageGridViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ChooseImageGridViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a 0 minimum yields the spec size under AT_MOST or EXACTLY and 0
        // under UNSPECIFIED, so an unbounded width gives a 0-sized cell.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int length = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Reusing one EXACTLY spec for both axes makes height equal width: a 300-pixel column
        // gives a 300 by 300 cell.
        super.onMeasure(length, length);
    }
}
