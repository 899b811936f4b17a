/*
 * Binds the fragment_female_own_special_album layout: an empty-state text, a header and a list
 * under a ConstraintLayout root. inflate produces the tree and passes its root to bind. bind
 * requires all three children and returns them as typed fields, or throws naming the first one it
 * could not find.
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
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FemaleOwnSpecialAlbumFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound together with recyclerView; binding fails if either is absent, so neither field is ever
   * null on a returned instance.
   */
  public final TextView emptyTextView;

  public final LovetingWhiteHeader header;

  public final RecyclerView recyclerView;

  private FemaleOwnSpecialAlbumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull LovetingWhiteHeader header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FemaleOwnSpecialAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FemaleOwnSpecialAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true the code adds it
    // itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_female_own_special_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FemaleOwnSpecialAlbumFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order emptyTextView, header, recyclerView. With a layout missing only
    // header, emptyTextView is found, id becomes R.id.header, and the block is left before the
    // list is searched.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FemaleOwnSpecialAlbumFragmentBinding((ConstraintLayout) rootView, emptyTextView,
          header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
