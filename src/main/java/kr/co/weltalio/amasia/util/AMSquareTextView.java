/*
 * The text view is measured normally, and then the measured height is overwritten with the
 * measured width.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that is always as tall as it is wide.
 */
public class AMSquareTextView extends AppCompatTextView {

    public AMSquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass still uses the real height spec for the text layout. Afterwards the
        // height is replaced, so a 120px width gives a 120×120 view whatever height the text
        // needed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
