// Stand-in for com.github.chrisbanes:PhotoView (com.github.chrisbanes.photoview.PhotoView), not served
// by the registry: the app only loads images into it, so this is a plain image view without the
// library's pinch-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attr) {
    super(context, attr);
  }
}
