/*
 * Rather than correcting the size after measuring, the layout passes the width spec in place of
 * the height spec, so it and its children are measured against one square bound.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout kept square: its height follows its width. */
public class AMSquareRelativeLayout extends RelativeLayout {

    public AMSquareRelativeLayout(Context context) {
        super(context);
    }

    public AMSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own height spec is dropped: with an exact width of 300px, the height spec
        // is also exactly 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
