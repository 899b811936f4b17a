/*
 * Binds the fragment_setfavoritemessage layout to its header view and three LinearLayout rows:
 * goToFavoriteMessage, goToGreeting and goToSpecialAlbum. inflate builds the layout and defers to
 * bind. bind finds each view by id in that order and returns a binding only when all four exist,
 * otherwise throwing an exception named after the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class SetFavoriteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goToFavoriteMessage;

  @NonNull
  public final LinearLayout goToGreeting;

  @NonNull
  public final LinearLayout goToSpecialAlbum;

  @NonNull
  public final LovetingWhiteHeader header;

  private SetFavoriteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goToFavoriteMessage, @NonNull LinearLayout goToGreeting,
      @NonNull LinearLayout goToSpecialAlbum, @NonNull LovetingWhiteHeader header) {
    this.rootView = rootView;
    this.goToFavoriteMessage = goToFavoriteMessage;
    this.goToGreeting = goToGreeting;
    this.goToSpecialAlbum = goToSpecialAlbum;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFavoriteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFavoriteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root for bind; attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_setfavoritemessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFavoriteMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Here the ids match the field names, so a failure message names the field directly.
      id = R.id.goToFavoriteMessage;
      LinearLayout goToFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.goToGreeting;
      LinearLayout goToGreeting = ViewBindings.findChildViewById(rootView, id);
      if (goToGreeting == null) {
        break missingId;
      }

      id = R.id.goToSpecialAlbum;
      LinearLayout goToSpecialAlbum = ViewBindings.findChildViewById(rootView, id);
      if (goToSpecialAlbum == null) {
        break missingId;
      }

      id = R.id.header;
      // R.id.header is also used by ChangeEmailBinding, but each lookup searches only under the
      // rootView passed in, so the shared id name does not mix the two layouts.
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SetFavoriteMessageBinding((LinearLayout) rootView, goToFavoriteMessage, goToGreeting,
          goToSpecialAlbum, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
