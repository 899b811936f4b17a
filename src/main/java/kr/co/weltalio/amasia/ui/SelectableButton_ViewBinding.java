/*
 * Binds SelectableButton's button field to the R.id.button view and resolves the two colour fields
 * from resources using the source view's context. Unbind resets all three fields. The colours are
 * read once, at bind time, and the constructor throws if the button view is missing or of another
 * type.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class SelectableButton_ViewBinding implements Unbinder {
  private SelectableButton target;

  @UiThread
  public SelectableButton_ViewBinding(SelectableButton target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorGray = ContextCompat.getColor(context, R.color.greyish_brown);
  }

  @Override
  public void unbind() {
    SelectableButton target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.colorWhite = 0;
    target.colorGray = 0;
  }
}
