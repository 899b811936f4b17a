/*
 * Binds the activity_terms screen: a header and seven term rows, each row wrapped in its own
 * TermsItemBinding instead of being exposed as a raw view. bind checks that each row view exists
 * and immediately calls TermsItemBinding.bind on it, so row bindings are built one after another
 * as the lookups proceed. Only a null lookup jumps to this class's missing-view error; any
 * exception thrown by TermsItemBinding.bind propagates out of bind unchanged. The root must be a
 * ConstraintLayout.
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

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LovetingWhiteHeader header;

  /**
   * Each termsNN field holds a nested binding rather than a view, so callers reach a row's
   * contents through that binding.
   */
  @NonNull
  public final TermsItemBinding terms01;

  @NonNull
  public final TermsItemBinding terms02;

  @NonNull
  public final TermsItemBinding terms03;

  @NonNull
  public final TermsItemBinding terms04;

  @NonNull
  public final TermsItemBinding terms05;

  @NonNull
  public final TermsItemBinding terms06;

  @NonNull
  public final TermsItemBinding terms07;

  /**
   * Private; bind creates every instance after all eight lookups have succeeded and all seven row
   * bindings exist.
   */
  private TermsBinding(@NonNull ConstraintLayout rootView, @NonNull LovetingWhiteHeader header,
      @NonNull TermsItemBinding terms01, @NonNull TermsItemBinding terms02,
      @NonNull TermsItemBinding terms03, @NonNull TermsItemBinding terms04,
      @NonNull TermsItemBinding terms05, @NonNull TermsItemBinding terms06,
      @NonNull TermsItemBinding terms07) {
    this.rootView = rootView;
    this.header = header;
    this.terms01 = terms01;
    this.terms02 = terms02;
    this.terms03 = terms03;
    this.terms04 = terms04;
    this.terms05 = terms05;
    this.terms06 = terms06;
    this.terms07 = terms07;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Disabling attachment here makes the inflater return the ConstraintLayout root, not the
    // parent, so bind gets the expected view.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // The header is checked first; any later null lookup still exits this block with id holding
    // the ID that failed.
    missingId: {
      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.terms01;
      // Fetched as a plain View because it is handed whole to TermsItemBinding.bind rather than
      // stored directly.
      View terms01 = ViewBindings.findChildViewById(rootView, id);
      if (terms01 == null) {
        break missingId;
      }
      // Runs before the next lookup, so with rows terms01 to terms03 present and terms04 absent,
      // three row bindings are built and then discarded when the error for terms04 is thrown.
      TermsItemBinding binding_terms01 = TermsItemBinding.bind(terms01);

      id = R.id.terms02;
      View terms02 = ViewBindings.findChildViewById(rootView, id);
      if (terms02 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms02 = TermsItemBinding.bind(terms02);

      id = R.id.terms03;
      View terms03 = ViewBindings.findChildViewById(rootView, id);
      if (terms03 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms03 = TermsItemBinding.bind(terms03);

      id = R.id.terms04;
      View terms04 = ViewBindings.findChildViewById(rootView, id);
      if (terms04 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms04 = TermsItemBinding.bind(terms04);

      id = R.id.terms05;
      View terms05 = ViewBindings.findChildViewById(rootView, id);
      if (terms05 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms05 = TermsItemBinding.bind(terms05);

      id = R.id.terms06;
      View terms06 = ViewBindings.findChildViewById(rootView, id);
      if (terms06 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms06 = TermsItemBinding.bind(terms06);

      id = R.id.terms07;
      View terms07 = ViewBindings.findChildViewById(rootView, id);
      if (terms07 == null) {
        break missingId;
      }
      TermsItemBinding binding_terms07 = TermsItemBinding.bind(terms07);

      // Reached only when the header and all seven rows were found; the root cast requires a
      // ConstraintLayout.
      return new TermsBinding((ConstraintLayout) rootView, header, binding_terms01, binding_terms02,
          binding_terms03, binding_terms04, binding_terms05, binding_terms06, binding_terms07);
    }
    // Names the missing header or row by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
