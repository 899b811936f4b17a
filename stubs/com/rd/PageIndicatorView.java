// Stand-in for com.romandanylyk:pageindicatorview (com.rd.PageIndicatorView), not served by the
// registry: a row of dots with one selected, only the members the app calls (setCount, setSelected).
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;
  private int count;
  private int selection;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  /**
   * The XML attributes reach only the base View here, so count, radius and colours set in layout
   * XML have no effect; the library reads its own indicator attributes from them.
   */
  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    radius = 3 * density;
    spacing = 6 * density;
  }

  public void setCount(int count) {
    this.count = Math.max(count, 0);
    if (selection >= this.count) {
      selection = 0;
    }
    requestLayout();
    invalidate();
  }

  /** Selects the dot at position; a position outside 0..count-1 is ignored. */
  public void setSelected(int position) {
    if (position >= 0 && position < count) {
      selection = position;
      invalidate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getPaddingLeft() + getPaddingRight()
        + (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * spacing);
    int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cy = getPaddingTop() + radius;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selection ? Color.parseColor("#33b5e5") : Color.parseColor("#dddddd"));
      float cx = getPaddingLeft() + radius + i * (2 * radius + spacing);
      canvas.drawCircle(cx, cy, radius, paint);
    }
  }
}
