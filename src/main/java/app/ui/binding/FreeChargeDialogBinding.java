/*
 * Gives typed access to the six named children of the dialog_free_charge layout, which has a
 * ConstraintLayout root. Both inflate overloads end in bind: the one-argument form inflates with
 * no parent and no attaching, and the three-argument form inflates against the given parent and
 * attaches only on request. bind looks up the six views in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find.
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

/**
 * Binding for the dialog_free_charge layout.
 */
public final class FreeChargeDialogBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout root;

   /**
    * Found by R.id.buttonArea; the other fields come from cancel_btn, descriptionTextView,
    * iconImageView, ok_btn and titleTextView, in the same order bind checks them.
    */
   @NonNull
   public final ConstraintLayout buttonArea;

   @NonNull
   public final TextView cancelButton;

   @NonNull
   public final TextView descriptionTextView;

   @NonNull
   public final ImageView iconImageView;

   @NonNull
   public final TextView okButton;

   @NonNull
   public final TextView titleTextView;

   private FreeChargeDialogBinding(@NonNull ConstraintLayout root,
       @NonNull ConstraintLayout buttonArea, @NonNull TextView cancelButton,
       @NonNull TextView descriptionTextView, @NonNull ImageView iconImageView,
       @NonNull TextView okButton, @NonNull TextView titleTextView) {
     this.root = root;
     this.buttonArea = buttonArea;
     this.cancelButton = cancelButton;
     this.descriptionTextView = descriptionTextView;
     this.iconImageView = iconImageView;
     this.okButton = okButton;
     this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static FreeChargeDialogBinding bind(@NonNull View rootView) {
     int id;
     // Example: if a layout lacks R.id.ok_btn, the first four lookups succeed and id is left at
     // R.id.ok_btn when the block breaks. The thrown message ends with that ID's resource name,
     // and titleTextView is never searched.
     missingId: {
       id = R.id.buttonArea;
       ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
       if (buttonArea == null) {
         break missingId;
       }

       id = R.id.cancel_btn;
       TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
       if (cancelButton == null) {
         break missingId;
       }

       id = R.id.descriptionTextView;
       TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
       if (descriptionTextView == null) {
         break missingId;
       }

       id = R.id.iconImageView;
       ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
       if (iconImageView == null) {
         break missingId;
       }

       id = R.id.ok_btn;
       TextView okButton = ViewBindings.findChildViewById(rootView, id);
       if (okButton == null) {
         break missingId;
       }

       id = R.id.titleTextView;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       return new FreeChargeDialogBinding((ConstraintLayout) rootView, buttonArea,
           cancelButton, descriptionTextView, iconImageView, okButton, titleTextView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FreeChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
     // With a null parent, the root's layout params come from no parent; they are applied later by
     // whatever container receives the view.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FreeChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.dialog_free_charge, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
