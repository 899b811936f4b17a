/*
 * Wraps an already inflated view that contains sizeTextView and typeTextView, exposing both as
 * typed fields. The class offers only bind, so the caller handles inflation and passes the root
 * in. bind fails with an exception naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class SizeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView typeTextView;

  private SizeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sizeTextView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.sizeTextView = sizeTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The lookups search only below rootView, and the cast then requires rootView itself to be a
      // ConstraintLayout.
      return new SizeTypeBinding((ConstraintLayout) rootView, sizeTextView, typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
