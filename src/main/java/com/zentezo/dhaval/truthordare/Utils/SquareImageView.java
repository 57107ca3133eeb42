/*
 * Image view whose height is always forced to equal its measured width, making it square in its
 * parent's width.
 */
package com.zentezo.dhaval.truthordare.Utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first so getMeasuredWidth is known. The height it chose is then
        // replaced: a 200x120 result becomes 200x200, regardless of the height constraint.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int s = getMeasuredWidth();
        setMeasuredDimension(s, s);
    }
}
