/*
 * Binds the activity_signup_info screen, whose root is a ScrollView, to twenty-two typed child
 * views. These include age and gender titles, info texts and guideline views, digit buttons, male
 * and female image buttons, province and city spinners, a header, a check box and a next button.
 * inflate, or its one-argument overload for a detached tree, produces the root and passes it to
 * bind. bind resolves the ids in alphabetical order of their names and aborts on the first null.
 * The error therefore reports only the earliest missing id in that order, never all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class SignupInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox accessOversee;

  /**
   * Typed as plain View, so any view class placed under age_guideline is accepted. The same holds
   * for genderGuideline, locationBottomLineView and locationGuideline.
   */
  @NonNull
  public final View ageGuideline;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView ageTextview;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final Button btn10thDigit;

  @NonNull
  public final ImageButton btnFemale;

  @NonNull
  public final ImageButton btnMale;

  @NonNull
  public final Button btnSingleDigit;

  @NonNull
  public final View genderGuideline;

  @NonNull
  public final TextView genderInfo;

  @NonNull
  public final RelativeLayout genderLayout2;

  @NonNull
  public final TextView genderTitle;

  /**
   * Typed as the custom LovetingWhiteHeader, so the view under header must be that class. A
   * different class throws ClassCastException in bind instead of the missing-id error.
   */
  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final Button infoNextBtn;

  /**
   * Mirrors the locatio_title id. bind looks it up under exactly that spelling, so the layout id
   * must match it.
   */
  @NonNull
  public final TextView locatioTitle;

  @NonNull
  public final View locationBottomLineView;

  @NonNull
  public final View locationGuideline;

  @NonNull
  public final RelativeLayout locationTitleView;

  @NonNull
  public final RelativeLayout locationView;

  /**
   * Both spinners are bound independently, and this holder keeps no link between the city and
   * province choices.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerProvince;

  private SignupInfoBinding(@NonNull ScrollView rootView, @NonNull CheckBox accessOversee,
      @NonNull View ageGuideline, @NonNull TextView ageInfo, @NonNull TextView ageTextview,
      @NonNull TextView ageTitle, @NonNull Button btn10thDigit, @NonNull ImageButton btnFemale,
      @NonNull ImageButton btnMale, @NonNull Button btnSingleDigit, @NonNull View genderGuideline,
      @NonNull TextView genderInfo, @NonNull RelativeLayout genderLayout2,
      @NonNull TextView genderTitle, @NonNull LovetingWhiteHeader header,
      @NonNull Button infoNextBtn, @NonNull TextView locatioTitle,
      @NonNull View locationBottomLineView, @NonNull View locationGuideline,
      @NonNull RelativeLayout locationTitleView, @NonNull RelativeLayout locationView,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerProvince) {
    this.rootView = rootView;
    this.accessOversee = accessOversee;
    this.ageGuideline = ageGuideline;
    this.ageInfo = ageInfo;
    this.ageTextview = ageTextview;
    this.ageTitle = ageTitle;
    this.btn10thDigit = btn10thDigit;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSingleDigit = btnSingleDigit;
    this.genderGuideline = genderGuideline;
    this.genderInfo = genderInfo;
    this.genderLayout2 = genderLayout2;
    this.genderTitle = genderTitle;
    this.header = header;
    this.infoNextBtn = infoNextBtn;
    this.locatioTitle = locatioTitle;
    this.locationBottomLineView = locationBottomLineView;
    this.locationGuideline = locationGuideline;
    this.locationTitleView = locationTitleView;
    this.locationView = locationView;
    this.spinnerCity = spinnerCity;
    this.spinnerProvince = spinnerProvince;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, which means no parent
   * layout params and no attaching.
   */
  @NonNull
  public static SignupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false keeps root as the ScrollView itself. With true the inflater would return
   * the parent, and bind would then look the ids up under the wrong root. attachToParent as true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static SignupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupInfoBinding bind(@NonNull View rootView) {
    // Shared by all twenty-two steps. Whichever step breaks leaves its own id here for the
    // message.
    int id;
    missingId: {
      // Worked case: for a layout lacking both spinner_city and spinner_province, the first twenty
      // lookups pass and spinner_city breaks out. Only spinner_city is reported.
      id = R.id.access_oversee;
      CheckBox accessOversee = ViewBindings.findChildViewById(rootView, id);
      if (accessOversee == null) {
        break missingId;
      }

      id = R.id.age_guideline;
      View ageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ageGuideline == null) {
        break missingId;
      }

      id = R.id.age_info;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.age_textview;
      TextView ageTextview = ViewBindings.findChildViewById(rootView, id);
      if (ageTextview == null) {
        break missingId;
      }

      id = R.id.age_title;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.btn_10th_digit;
      Button btn10thDigit = ViewBindings.findChildViewById(rootView, id);
      if (btn10thDigit == null) {
        break missingId;
      }

      id = R.id.btn_female;
      ImageButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      ImageButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_single_digit;
      Button btnSingleDigit = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleDigit == null) {
        break missingId;
      }

      id = R.id.gender_guideline;
      View genderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (genderGuideline == null) {
        break missingId;
      }

      id = R.id.gender_info;
      TextView genderInfo = ViewBindings.findChildViewById(rootView, id);
      if (genderInfo == null) {
        break missingId;
      }

      id = R.id.gender_layout2;
      RelativeLayout genderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout2 == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // The lookup only sees views beneath this root. The same header id used by other layouts
      // therefore resolves to this screen's header alone.
      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_next_btn;
      Button infoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoNextBtn == null) {
        break missingId;
      }

      id = R.id.locatio_title;
      TextView locatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (locatioTitle == null) {
        break missingId;
      }

      id = R.id.location_bottom_line_view;
      View locationBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (locationBottomLineView == null) {
        break missingId;
      }

      id = R.id.location_guideline;
      View locationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (locationGuideline == null) {
        break missingId;
      }

      id = R.id.location_title_view;
      RelativeLayout locationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleView == null) {
        break missingId;
      }

      id = R.id.location_view;
      RelativeLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_province;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child was found. A wrong root type therefore
      // shows up as ClassCastException, not as a missing id.
      return new SignupInfoBinding((ScrollView) rootView, accessOversee, ageGuideline, ageInfo,
          ageTextview, ageTitle, btn10thDigit, btnFemale, btnMale, btnSingleDigit, genderGuideline,
          genderInfo, genderLayout2, genderTitle, header, infoNextBtn, locatioTitle,
          locationBottomLineView, locationGuideline, locationTitleView, locationView, spinnerCity,
          spinnerProvince);
    }
    // Converts the saved int id to its resource name for the message. This throw is the only exit
    // from bind other than the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
