/*
 * Wraps the view_grade_imageview layout, whose RelativeLayout root holds a background image view
 * and a main image view. inflate creates the tree and passes its root to bind. bind finds both
 * image views by ID, in that order, and builds the binding, or throws a NullPointerException
 * naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/**
 * Binding for the view_grade_imageview layout.
 */
public final class GradeImageBinding implements ViewBinding {

   @NonNull
   private final RelativeLayout root;

   @NonNull
   public final ImageView backgroundImageView;

   @NonNull
   public final ImageView mainImageView;

   private GradeImageBinding(@NonNull RelativeLayout root,
       @NonNull ImageView backgroundImageView, @NonNull ImageView mainImageView) {
     this.root = root;
     this.backgroundImageView = backgroundImageView;
     this.mainImageView = mainImageView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return root;
   }

   @NonNull
   public static GradeImageBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.background_imageview;
       ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
       if (backgroundImageView == null) {
         break missingId;
       }

       id = R.id.main_imageview;
       ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
       if (mainImageView == null) {
         break missingId;
       }

       return new GradeImageBinding((RelativeLayout) rootView, backgroundImageView, mainImageView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static GradeImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToRoot false still lets the parent supply layout params, and it
     // returns the layout root rather than the parent, which is what bind needs. Attaching is then
     // done by hand, so parent must be non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.view_grade_imageview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
