/*
 * Binds the activity_csservice screen: a LovetingWhiteHeader, two text views, a divider view and
 * five included menu rows, each exposed as a nested UpdateMenuBinding rather than a plain View.
 * The one-argument inflate delegates to the three-argument form with no parent, which inflates and
 * then calls bind. bind looks up each child in a fixed order and either returns a fully populated
 * instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class CsServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emailAddressTextView;

  /**
   * faq, notice, question, terms and version are nested bindings, so the views inside each
   * included row are reached through these objects; each one wraps the view found under its own id
   * in this layout.
   */
  @NonNull
  public final UpdateMenuBinding faq;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final View line;

  @NonNull
  public final UpdateMenuBinding notice;

  @NonNull
  public final UpdateMenuBinding question;

  @NonNull
  public final UpdateMenuBinding terms;

  @NonNull
  public final UpdateMenuBinding version;

  @NonNull
  public final AppCompatTextView versionTextView;

  private CsServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emailAddressTextView, @NonNull UpdateMenuBinding faq,
      @NonNull LovetingWhiteHeader header, @NonNull View line, @NonNull UpdateMenuBinding notice,
      @NonNull UpdateMenuBinding question, @NonNull UpdateMenuBinding terms,
      @NonNull UpdateMenuBinding version, @NonNull AppCompatTextView versionTextView) {
    this.rootView = rootView;
    this.emailAddressTextView = emailAddressTextView;
    this.faq = faq;
    this.header = header;
    this.line = line;
    this.notice = notice;
    this.question = question;
    this.terms = terms;
    this.version = version;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater only uses parent to shape LayoutParams; the
    // explicit addView then attaches on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_csservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsServiceBinding bind(@NonNull View rootView) {
    // On a null lookup the break skips every later lookup, and the code after the block turns the
    // id still held here into its resource name for the message.
    int id;
    missingId: {
      id = R.id.emailAdressTextView;
      AppCompatTextView emailAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextView == null) {
        break missingId;
      }

      id = R.id.faq;
      View faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, before the next lookup, so the nested
      // binding is ready to pass to the constructor; notice, question, terms and version follow
      // the same pattern.
      UpdateMenuBinding binding_faq = UpdateMenuBinding.bind(faq);

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice;
      View notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }
      UpdateMenuBinding binding_notice = UpdateMenuBinding.bind(notice);

      id = R.id.question;
      View question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }
      UpdateMenuBinding binding_question = UpdateMenuBinding.bind(question);

      id = R.id.terms;
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      UpdateMenuBinding binding_terms = UpdateMenuBinding.bind(terms);

      id = R.id.version;
      View version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      UpdateMenuBinding binding_version = UpdateMenuBinding.bind(version);

      id = R.id.versionTextView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new CsServiceBinding((ConstraintLayout) rootView, emailAddressTextView, binding_faq,
          header, line, binding_notice, binding_question, binding_terms, binding_version,
          versionTextView);
    }
    // getResourceName gives a full name of the form package:type/entry, so if only header were
    // absent the NullPointerException message would name the header id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
