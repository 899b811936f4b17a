/*
 * Binds dialog_select_favorite_text_message: a root ConstraintLayout holding a title text view, an
 * AppCompatTextView and a LinearLayout both named goToFavoriteMessage, a RecyclerView, the
 * remainTextView TextView and a DefaultButton. The no-parent inflate delegates to the full
 * inflate, which creates the tree and passes it to bind. bind checks the six children in
 * declaration order and returns a binding only if all exist, otherwise it throws with the first
 * missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;

public final class SelectFavoriteTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goToFavoriteMessage;

  /**
   * goToFavoriteMessage2 is a LinearLayout distinct from the text view goToFavoriteMessage; both
   * are required, so a layout carrying only one of them fails in bind.
   */
  @NonNull
  public final LinearLayout goToFavoriteMessage2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainTextView;

  @NonNull
  public final DefaultButton submitBtn;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SelectFavoriteTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goToFavoriteMessage,
      @NonNull LinearLayout goToFavoriteMessage2, @NonNull RecyclerView recyclerView,
      @NonNull TextView remainTextView, @NonNull DefaultButton submitBtn,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.goToFavoriteMessage = goToFavoriteMessage;
    this.goToFavoriteMessage2 = goToFavoriteMessage2;
    this.recyclerView = recyclerView;
    this.remainTextView = remainTextView;
    this.submitBtn = submitBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFavoriteTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached, so the caller decides where getRoot
    // ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFavoriteTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach by itself; the following addView performs
    // the attach only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_favorite_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFavoriteTextMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; a null result breaks out before the constructor, and the id
    // left here is what the exception reports, e.g. submitBtn when the button is missing but the
    // four earlier views exist.
    int id;
    missingId: {
      id = R.id.goToFavoriteMessage;
      AppCompatTextView goToFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.goToFavoriteMessage2;
      LinearLayout goToFavoriteMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteMessage2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remainTextView;
      TextView remainTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTextView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      DefaultButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires rootView to be a ConstraintLayout.
      return new SelectFavoriteTextMessageBinding((ConstraintLayout) rootView, goToFavoriteMessage,
          goToFavoriteMessage2, recyclerView, remainTextView, submitBtn, titleTextView);
    }
    // Turning the id into its full resource name makes the NullPointerException message identify
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
