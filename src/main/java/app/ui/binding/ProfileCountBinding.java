/*
 * Binds the item_profile_inner_countview layout, a ConstraintLayout holding one AppCompatTextView
 * found by R.id.countTextView. inflate creates the tree and hands it to bind, which either returns
 * a binding for the root and that text view or throws a NullPointerException naming the missing
 * ID.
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

/**
 * Binding for the item_profile_inner_countview layout.
 */
public final class ProfileCountBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final AppCompatTextView countTextView;

   private ProfileCountBinding(@NonNull ConstraintLayout root,
       @NonNull AppCompatTextView countTextView) {
     this.root = root;
     this.countTextView = countTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static ProfileCountBinding bind(@NonNull View rootView) {
     int id;
     // With one lookup, the labeled block has a single early exit: if the count view is absent, id
     // is still R.id.countTextView when the exception message is built.
     missingId: {
       id = R.id.countTextView;
       AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
       if (countTextView == null) {
         break missingId;
       }

       return new ProfileCountBinding((ConstraintLayout) rootView, countTextView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ProfileCountBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing the parent lets it set the root's layout params without attaching it.
     View root = inflater.inflate(R.layout.item_profile_inner_countview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
