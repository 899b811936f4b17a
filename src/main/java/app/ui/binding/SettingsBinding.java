/*
 * Binds the activity_settings layout, where most entries are row views each wrapped in their own
 * UpdateMenuBinding, alongside a header and two plain View fields. Both inflate overloads reach
 * bind, which walks twelve ids in a fixed order. For each row id it finds the row's view and at
 * once passes it to UpdateMenuBinding.bind, so callers reach a row through the nested binding
 * rather than the raw view. Any id not found stops the walk and raises a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

/**
 * {@link ViewBinding} for {@code activity_settings.xml}.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each UpdateMenuBinding field wraps the view found under the matching id without the Row
   * suffix, for example blockRow under R.id.block.
   */
  @NonNull
  public final UpdateMenuBinding blockRow;

  @NonNull
  public final UpdateMenuBinding dropoutRow;

  @NonNull
  public final UpdateMenuBinding emailRow;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final UpdateMenuBinding inactiveRow;

  /**
   * line01 and line02 are kept as plain View references with no nested binding.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final UpdateMenuBinding logoutRow;

  @NonNull
  public final UpdateMenuBinding passwordRow;

  @NonNull
  public final UpdateMenuBinding phoneRow;

  @NonNull
  public final UpdateMenuBinding profileOpenRow;

  @NonNull
  public final UpdateMenuBinding pushRow;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull UpdateMenuBinding blockRow,
      @NonNull UpdateMenuBinding dropoutRow, @NonNull UpdateMenuBinding emailRow,
      @NonNull LovetingWhiteHeader header, @NonNull UpdateMenuBinding inactiveRow,
      @NonNull View line01, @NonNull View line02, @NonNull UpdateMenuBinding logoutRow,
      @NonNull UpdateMenuBinding passwordRow, @NonNull UpdateMenuBinding phoneRow,
      @NonNull UpdateMenuBinding profileOpenRow, @NonNull UpdateMenuBinding pushRow) {
    this.rootView = rootView;
    this.blockRow = blockRow;
    this.dropoutRow = dropoutRow;
    this.emailRow = emailRow;
    this.header = header;
    this.inactiveRow = inactiveRow;
    this.line01 = line01;
    this.line02 = line02;
    this.logoutRow = logoutRow;
    this.passwordRow = passwordRow;
    this.phoneRow = phoneRow;
    this.profileOpenRow = profileOpenRow;
    this.pushRow = pushRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one throws with its resource name.
    int id;
    // Of the twelve lookups, nine are rows bound through UpdateMenuBinding, plus header, line01
    // and line02. For example, if the phone row is missing, block through password have already
    // been found and wrapped, and the message names phone.
    missingId: {
      id = R.id.block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }
      // Wrapping happens right after each row is found. UpdateMenuBinding.bind therefore runs on
      // earlier rows even when a later lookup fails, and those nested bindings are then dropped by
      // the throw.
      UpdateMenuBinding blockBinding = UpdateMenuBinding.bind(block);

      id = R.id.dropout;
      View dropout = ViewBindings.findChildViewById(rootView, id);
      if (dropout == null) {
        break missingId;
      }
      UpdateMenuBinding dropoutBinding = UpdateMenuBinding.bind(dropout);

      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      UpdateMenuBinding emailBinding = UpdateMenuBinding.bind(email);

      id = R.id.header;
      // The header is stored directly as a view rather than through a nested binding.
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inactive;
      View inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }
      UpdateMenuBinding inactiveBinding = UpdateMenuBinding.bind(inactive);

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.logout;
      View logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }
      UpdateMenuBinding logoutBinding = UpdateMenuBinding.bind(logout);

      id = R.id.password;
      View password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      UpdateMenuBinding passwordBinding = UpdateMenuBinding.bind(password);

      id = R.id.phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      UpdateMenuBinding phoneBinding = UpdateMenuBinding.bind(phone);

      id = R.id.profileOpen;
      View profileOpen = ViewBindings.findChildViewById(rootView, id);
      if (profileOpen == null) {
        break missingId;
      }
      UpdateMenuBinding profileOpenBinding = UpdateMenuBinding.bind(profileOpen);

      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      UpdateMenuBinding pushBinding = UpdateMenuBinding.bind(push);

      // The constructor takes the wrapped row bindings, not their raw views, in the same order the
      // lookups ran; the root must be a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, blockBinding, dropoutBinding,
          emailBinding, header, inactiveBinding, line01, line02, logoutBinding, passwordBinding,
          phoneBinding, profileOpenBinding, pushBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after getResourceName expands the failed id, for example to a name ending in id/push
    // when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
