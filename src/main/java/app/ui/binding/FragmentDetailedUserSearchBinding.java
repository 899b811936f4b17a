/*
 * Binds the fragment_detailed_user_search layout, whose root is a LinearLayout, to ten typed
 * fields: two RadioGroups, three RadioButtons, three AppCompatTextViews, a LinearLayout and a
 * custom header view. inflate creates the tree from the layout and bind fills the fields; bind
 * also works on a tree the caller inflated itself. Lookups run in a fixed order and stop at the
 * first missing ID, which is reported through a NullPointerException carrying the resource name.
 * Nothing is constructed in that case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FragmentDetailedUserSearchBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, matching the cast in bind, so getRoot returns it
   * without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup ageRadioGroup;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final RadioGroup nationalRadioGroup;

  /**
   * The three radio buttons are bound as separate fields, independent of ageRadioGroup; bind does
   * not check that they sit inside that group, only that views with these IDs exist under the
   * root.
   */
  @NonNull
  public final RadioButton searchChoiceAge1;

  @NonNull
  public final RadioButton searchChoiceAge2;

  @NonNull
  public final RadioButton searchChoiceAge3;

  @NonNull
  public final AppCompatTextView searchStylePriceTextView;

  @NonNull
  public final AppCompatTextView styleCountTextView;

  @NonNull
  public final LinearLayout styleSelectionArea;

  @NonNull
  public final AppCompatTextView submitButton;

  private FragmentDetailedUserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup ageRadioGroup, @NonNull LovetingWhiteHeader header,
      @NonNull RadioGroup nationalRadioGroup, @NonNull RadioButton searchChoiceAge1,
      @NonNull RadioButton searchChoiceAge2, @NonNull RadioButton searchChoiceAge3,
      @NonNull AppCompatTextView searchStylePriceTextView,
      @NonNull AppCompatTextView styleCountTextView, @NonNull LinearLayout styleSelectionArea,
      @NonNull AppCompatTextView submitButton) {
    this.rootView = rootView;
    this.ageRadioGroup = ageRadioGroup;
    this.header = header;
    this.nationalRadioGroup = nationalRadioGroup;
    this.searchChoiceAge1 = searchChoiceAge1;
    this.searchChoiceAge2 = searchChoiceAge2;
    this.searchChoiceAge3 = searchChoiceAge3;
    this.searchStylePriceTextView = searchStylePriceTextView;
    this.styleCountTextView = styleCountTextView;
    this.styleSelectionArea = styleSelectionArea;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, which returns a
   * detached root without parent-derived layout params.
   */
  @NonNull
  public static FragmentDetailedUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // needs; when asked, addView attaches it afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_detailed_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedUserSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the value left at a break is exactly the ID that was
    // not found.
    int id;
    missingId: {
      id = R.id.age_radio_group;
      RadioGroup ageRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (ageRadioGroup == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header =
          (LovetingWhiteHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // IDs mix naming styles, with age_radio_group beside nationalRadioGroup; each field is
      // looked up under the exact ID the layout declares, so renaming a field here does not change
      // which view it binds.
      id = R.id.nationalRadioGroup;
      RadioGroup nationalRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (nationalRadioGroup == null) {
        break missingId;
      }

      id = R.id.search_choice_age1;
      RadioButton searchChoiceAge1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (searchChoiceAge1 == null) {
        break missingId;
      }

      id = R.id.search_choice_age2;
      RadioButton searchChoiceAge2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (searchChoiceAge2 == null) {
        break missingId;
      }

      id = R.id.search_choice_age3;
      RadioButton searchChoiceAge3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (searchChoiceAge3 == null) {
        break missingId;
      }

      id = R.id.searchStylePriceTextView;
      AppCompatTextView searchStylePriceTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchStylePriceTextView == null) {
        break missingId;
      }

      id = R.id.styleCountTextView;
      AppCompatTextView styleCountTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (styleCountTextView == null) {
        break missingId;
      }

      id = R.id.styleSelectionArea;
      LinearLayout styleSelectionArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleSelectionArea == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatTextView submitButton =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Only reached after all ten lookups found a view; the LinearLayout cast of rootView throws
      // ClassCastException if the layout root is some other type.
      return new FragmentDetailedUserSearchBinding((LinearLayout) rootView, ageRadioGroup, header,
          nationalRadioGroup, searchChoiceAge1, searchChoiceAge2, searchChoiceAge3,
          searchStylePriceTextView, styleCountTextView, styleSelectionArea, submitButton);
    }
    // If both search_choice_age2 and submitButton were missing, only search_choice_age2 is
    // reported, because the break happens at the first failure and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
