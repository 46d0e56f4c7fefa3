/*
 * RelativeLayout that measures its children normally, then reports itself as a square whose side
 * is the smaller measured dimension.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);

        this.initialize();
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initialize();
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initialize();
    }

    private void initialize() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, a 300×200 measurement becomes 200×200. Children are not measured again, so
        // they keep the sizes measured for the original bounds.
        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());

        this.setMeasuredDimension(size, size);
    }

}
