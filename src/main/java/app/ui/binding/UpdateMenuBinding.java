/*
 * Binds an already inflated view tree whose ConstraintLayout root holds two AppCompatButtons, an
 * AppCompatImageView and an AppCompatTextView, found by R.id.button, iconImageView, menuTextView
 * and updateButton. There is no inflate method here, so callers must inflate the layout themselves
 * and pass its root to bind. bind returns the binding or throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class UpdateMenuBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final AppCompatButton button;

   @NonNull
   public final AppCompatImageView iconImageView;

   @NonNull
   public final AppCompatTextView menuTextView;

   @NonNull
   public final AppCompatButton updateButton;

   private UpdateMenuBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
       @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView menuTextView,
       @NonNull AppCompatButton updateButton) {
     this.root = root;
     this.button = button;
     this.iconImageView = iconImageView;
     this.menuTextView = menuTextView;
     this.updateButton = updateButton;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static UpdateMenuBinding bind(@NonNull View rootView) {
     int id;
     // Lookups stop at the first null: if menuTextView is missing, button and iconImageView are
     // found, id remains R.id.menuTextView, and updateButton is not searched.
     missingId: {
       id = R.id.button;
       AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
       if (button == null) {
         break missingId;
       }

       id = R.id.iconImageView;
       AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
       if (iconImageView == null) {
         break missingId;
       }

       id = R.id.menuTextView;
       AppCompatTextView menuTextView = ViewBindings.findChildViewById(rootView, id);
       if (menuTextView == null) {
         break missingId;
       }

       id = R.id.updateButton;
       AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
       if (updateButton == null) {
         break missingId;
       }

       // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
       // ClassCastException.
       return new UpdateMenuBinding((ConstraintLayout) rootView, button, iconImageView,
           menuTextView, updateButton);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
