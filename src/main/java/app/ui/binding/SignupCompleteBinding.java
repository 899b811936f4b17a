/*
 * Binds the signup completion screen: a ConstraintLayout root with a TextView bound as
 * btnComplete, an icon, a profile visibility layout, a radio group, two radio buttons, a
 * RecyclerView and a title. bind looks up all eight children in a fixed order and stops at the
 * first missing one, so a returned binding always has every field set. The group and both buttons
 * are held as separate fields, so callers can reach each one directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class SignupCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, not Button, so the lookup accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout profileVisibilityLayout;

  @NonNull
  public final RadioButton radioAllCountries;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSameCountry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextview;

  private SignupCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnComplete,
      @NonNull ImageView iconImageView, @NonNull LinearLayout profileVisibilityLayout,
      @NonNull RadioButton radioAllCountries, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioSameCountry, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.iconImageView = iconImageView;
    this.profileVisibilityLayout = profileVisibilityLayout;
    this.radioAllCountries = radioAllCountries;
    this.radioGroup = radioGroup;
    this.radioSameCountry = radioSameCountry;
    this.recyclerView = recyclerView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.profileVisibilityLayout;
      // The search covers the whole hierarchy under the root, not only its direct children, so a
      // view nested inside another container is still found.
      LinearLayout profileVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityLayout == null) {
        break missingId;
      }

      id = R.id.radioAllCountries;
      RadioButton radioAllCountries = ViewBindings.findChildViewById(rootView, id);
      if (radioAllCountries == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The lookup order does not follow nesting: the group is checked between the two radio
      // buttons, so an error for a missing group appears only if radioAllCountries was found.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSameCountry;
      RadioButton radioSameCountry = ViewBindings.findChildViewById(rootView, id);
      if (radioSameCountry == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The snake_case ID recycler_view differs from the camelCase field; callers use the field
      // name, while the layout must declare the ID.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new SignupCompleteBinding((ConstraintLayout) rootView, btnComplete, iconImageView,
          profileVisibilityLayout, radioAllCountries, radioGroup, radioSameCountry, recyclerView,
          titleTextview);
    }
    // id holds the ID of the first failed lookup; for example, with the RecyclerView absent after
    // the six earlier views resolve, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
