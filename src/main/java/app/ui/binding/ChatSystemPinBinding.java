/*
 * Holds typed references to the three text views of the item_chat_system_pin layout, so callers
 * can reach them without repeated lookups. inflate builds the layout from a LayoutInflater and
 * hands its root to bind. bind looks up each child by ID and either passes the root and children
 * to the private constructor or throws a NullPointerException naming the first ID it could not
 * find. The fields are final and set once, so a binding always points at the views of the single
 * tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/**
 * Binding for the item_chat_system_pin layout.
 */
public final class ChatSystemPinBinding implements ViewBinding {

   @NonNull
   private final LinearLayout root;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   private ChatSystemPinBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
       @NonNull TextView secondText, @NonNull TextView thirdText) {
     this.root = root;
     this.firstText = firstText;
     this.secondText = secondText;
     this.thirdText = thirdText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return root;
   }

   @NonNull
   public static ChatSystemPinBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so after a break it still holds the ID of the first view that
     // was not found, and later lookups are skipped.
     missingId: {
       id = R.id.text1;
       TextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = com.appsflyer.R.id.text2;
       TextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       id = R.id.text3;
       TextView thirdText = ViewBindings.findChildViewById(rootView, id);
       if (thirdText == null) {
         break missingId;
       }

       return new ChatSystemPinBinding((LinearLayout) rootView, firstText, secondText, thirdText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ChatSystemPinBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_chat_system_pin, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
