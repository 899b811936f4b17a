/*
 * Collects the thirteen named views of the activity_profile_boost layout, including a
 * PageIndicatorView, under a LinearLayout root. Callers start from one of the two inflate methods,
 * or call bind on a tree they inflated themselves; every path ends in bind, the only caller of the
 * private constructor. bind checks the IDs one at a time in alphabetical order and stops at the
 * first absent view, so a binding is produced only when all thirteen are present. getRoot returns
 * the view that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.rd.PageIndicatorView;

/**
 * Binding for the activity_profile_boost layout.
 */
public final class ProfileBoostBinding implements ViewBinding {

   /**
    * Kept private and returned through getRoot, which narrows the return type to LinearLayout so
    * callers need no cast.
    */
   @NonNull
   private final LinearLayout root;

   @NonNull
   public final ImageView closeButton;

   @NonNull
   public final ImageView likeImageView;

   @NonNull
   public final LinearLayout locationLayout;

   @NonNull
   public final TextView locationTextView;

   @NonNull
   public final ImageView messageImageView;

   @NonNull
   public final TextView nameTextView;

   /**
    * Typed as the page indicator widget from the imported com.rd package. The lookup in bind
    * returns a generic type, so a view of another class under this ID fails with a
    * ClassCastException at the assignment.
    */
   @NonNull
   public final PageIndicatorView pageIndicatorView;

   @NonNull
   public final ImageView passImageView;

   @NonNull
   public final ImageView photoImageView;

   @NonNull
   public final TextView pointTextView;

   @NonNull
   public final ImageView statusImageView;

   @NonNull
   public final TextView tagTextView;

   @NonNull
   public final TextView titleTextView;

   private ProfileBoostBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
       @NonNull ImageView likeImageView, @NonNull LinearLayout locationLayout,
       @NonNull TextView locationTextView, @NonNull ImageView messageImageView,
       @NonNull TextView nameTextView, @NonNull PageIndicatorView pageIndicatorView,
       @NonNull ImageView passImageView, @NonNull ImageView photoImageView,
       @NonNull TextView pointTextView, @NonNull ImageView statusImageView,
       @NonNull TextView tagTextView, @NonNull TextView titleTextView) {
     this.root = root;
     this.closeButton = closeButton;
     this.likeImageView = likeImageView;
     this.locationLayout = locationLayout;
     this.locationTextView = locationTextView;
     this.messageImageView = messageImageView;
     this.nameTextView = nameTextView;
     this.pageIndicatorView = pageIndicatorView;
     this.passImageView = passImageView;
     this.photoImageView = photoImageView;
     this.pointTextView = pointTextView;
     this.statusImageView = statusImageView;
     this.tagTextView = tagTextView;
     this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return root;
   }

   @NonNull
   public static ProfileBoostBinding bind(@NonNull View rootView) {
     int id;
     // Each step writes the next ID into id before searching, so when a lookup returns null and
     // the block is left early, id names exactly that view. Example: with locationTextView absent,
     // closeButton, likeImageView and locationLayout are found, the fourth lookup fails, and the
     // exception reports the resource name of R.id.locationTextView.
     missingId: {
       id = R.id.closeButton;
       ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = R.id.likeImageView;
       ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
       if (likeImageView == null) {
         break missingId;
       }

       id = R.id.locationLayout;
       LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
       if (locationLayout == null) {
         break missingId;
       }

       id = R.id.locationTextView;
       TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
       if (locationTextView == null) {
         break missingId;
       }

       id = R.id.messageImageView;
       ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
       if (messageImageView == null) {
         break missingId;
       }

       id = R.id.nameTextView;
       TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
       if (nameTextView == null) {
         break missingId;
       }

       id = R.id.pageIndicatorView;
       PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
       if (pageIndicatorView == null) {
         break missingId;
       }

       id = R.id.passImageView;
       ImageView passImageView = ViewBindings.findChildViewById(rootView, id);
       if (passImageView == null) {
         break missingId;
       }

       id = R.id.photoImageView;
       ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
       if (photoImageView == null) {
         break missingId;
       }

       id = R.id.pointTextView;
       TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
       if (pointTextView == null) {
         break missingId;
       }

       id = R.id.statusImageView;
       ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
       if (statusImageView == null) {
         break missingId;
       }

       id = R.id.tagTextView;
       TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
       if (tagTextView == null) {
         break missingId;
       }

       id = R.id.titleTextView;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       // Reached only when all thirteen lookups returned views. The root is cast to LinearLayout
       // here, so binding a different root type fails with ClassCastException.
       return new ProfileBoostBinding((LinearLayout) rootView, closeButton, likeImageView,
           locationLayout, locationTextView, messageImageView, nameTextView, pageIndicatorView,
           passImageView, photoImageView, pointTextView, statusImageView, tagTextView,
           titleTextView);
     }
     // getResourceName turns the numeric ID into its package:type/entry form for the message; it
     // throws Resources.NotFoundException if the ID is not in the resources.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ProfileBoostBinding inflate(@NonNull LayoutInflater inflater) {
     // Equivalent to passing a null parent and false, so the root is left detached and has no
     // layout params from a parent.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileBoostBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_profile_boost, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
