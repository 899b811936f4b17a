/*
 * Binds a single text view, found by id explainTextView, under a LinearLayout root that the caller
 * has already inflated, since this class has no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainTextView;

  private ExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView explainTextView) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplainBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the throw below can name the resource if the text view is not
    // found.
    int id;
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new ExplainBinding((LinearLayout) rootView, explainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
