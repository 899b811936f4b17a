/*
 * Binds the chat room screen, whose root is a DrawerLayout holding a fragment container, a
 * navigation view and two included sub-layouts. bind resolves the plain children directly and
 * hands each include's root to its own binding type, so the result exposes nested bindings rather
 * than raw views for main and naviView. Lookups run in a fixed order, and the first absent ID ends
 * the build with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.honey.yeobo.R;

public final class ChatRoomBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ChatRoomBinding2 main;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ChatRoomSettingsBinding naviView;

  private ChatRoomBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ChatRoomBinding2 main,
      @NonNull NavigationView navView, @NonNull ChatRoomSettingsBinding naviView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.navView = navView;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as drawerLayout, so that field and getRoot return the same object;
      // this cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any ID is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main;
      // Only the presence of the include root is checked here. Its children are resolved by
      // ChatRoomBinding2.bind.
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      ChatRoomBinding2 mainBinding = ChatRoomBinding2.bind(main);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // naviView and nav_view are distinct IDs: the first is an include wrapped in a settings
      // binding, the second a plain NavigationView.
      id = R.id.naviView;
      View naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }
      ChatRoomSettingsBinding naviViewBinding = ChatRoomSettingsBinding.bind(naviView);

      return new ChatRoomBinding((DrawerLayout) rootView, drawerLayout, fragmentContainer,
          mainBinding, navView, naviViewBinding);
    }
    // Reached only by a break; id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
