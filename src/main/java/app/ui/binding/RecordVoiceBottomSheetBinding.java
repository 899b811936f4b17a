/*
 * Maps the bottomsheet_record_voice layout to typed fields: a play image, a redo image, a status
 * text and a submit DefaultButton. Both inflate overloads lead into bind. bind checks for these
 * four children in that order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;

public final class RecordVoiceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView although the name ends in Btn; the layout element behind this id must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView redoBtn;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final DefaultButton submitBtn;

  private RecordVoiceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playBtn, @NonNull ImageView redoBtn, @NonNull TextView statusTextView,
      @NonNull DefaultButton submitBtn) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.redoBtn = redoBtn;
    this.statusTextView = statusTextView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created on its own, and the caller places
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordVoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.bottomsheet_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordVoiceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      ImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      DefaultButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to ConstraintLayout, so the
      // layout's top element must be one.
      return new RecordVoiceBottomSheetBinding((ConstraintLayout) rootView, playBtn, redoBtn,
          statusTextView, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
