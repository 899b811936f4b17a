/*
 * Exposes the header, notice text, list and submit button of the fragment_zenbelio_textmessage
 * layout. The inflate overloads create the tree and pass its root to bind, which resolves the four
 * children by id in order and then constructs the binding. The first id that cannot be found ends
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

/**
 * Binding for fragment_zenbelio_textmessage. Unlike GroupMemberListBinding, submitButton
 * here is a DefaultButton found under id submitBtn, not a LinearLayout under submitButton.
 */
public final class FavoriteTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final TextView noticeTextView;

  /**
   * A RecyclerView with id recyclerView. GroupMemberListBinding binds the same id, but each
   * binding searches only under the root it was given.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultButton submitButton;

  private FavoriteTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LovetingWhiteHeader header, @NonNull TextView noticeTextView,
      @NonNull RecyclerView recyclerView, @NonNull DefaultButton submitButton) {
    this.rootView = rootView;
    this.header = header;
    this.noticeTextView = noticeTextView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zenbelio_textmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTextMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // when all four lookups succeeded.
      return new FavoriteTextMessageBinding((ConstraintLayout) rootView, header, noticeTextView,
          recyclerView, submitButton);
    }
    // id here is the lookup that broke out, for example submitBtn if the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
