/*
 * Exposes the four named children of the fragment_publisher_list layout under a RelativeLayout
 * root: two RelativeLayout buttons, a RecyclerView and a tab container. inflate inflates the
 * layout, optionally adds it to the given parent, and passes the new root to bind. bind resolves
 * the children by ID or throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/**
 * Binding for the fragment_publisher_list layout.
 */
public final class PublisherListBinding implements ViewBinding {

   @NonNull
   private final RelativeLayout root;

   /**
    * Resolved from R.id.followlist_btn; publishButton, recyclerView and tabContainer come from
    * publish_btn, recyclerview and tab_container.
    */
   @NonNull
   public final RelativeLayout followlistButton;

   @NonNull
   public final RelativeLayout publishButton;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final RelativeLayout tabContainer;

   private PublisherListBinding(@NonNull RelativeLayout root,
       @NonNull RelativeLayout followlistButton, @NonNull RelativeLayout publishButton,
       @NonNull RecyclerView recyclerView, @NonNull RelativeLayout tabContainer) {
     this.root = root;
     this.followlistButton = followlistButton;
     this.publishButton = publishButton;
     this.recyclerView = recyclerView;
     this.tabContainer = tabContainer;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return root;
   }

   @NonNull
   public static PublisherListBinding bind(@NonNull View rootView) {
     int id;
     // The lookups run in the order followlist_btn, publish_btn, recyclerview, tab_container. If
     // both recyclerview and tab_container are absent, the break happens at recyclerview, so only
     // that ID appears in the message.
     missingId: {
       id = R.id.followlist_btn;
       RelativeLayout followlistButton = ViewBindings.findChildViewById(rootView, id);
       if (followlistButton == null) {
         break missingId;
       }

       id = R.id.publish_btn;
       RelativeLayout publishButton = ViewBindings.findChildViewById(rootView, id);
       if (publishButton == null) {
         break missingId;
       }

       id = R.id.recyclerview;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.tab_container;
       RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
       if (tabContainer == null) {
         break missingId;
       }

       return new PublisherListBinding((RelativeLayout) rootView, followlistButton,
           publishButton, recyclerView, tabContainer);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PublisherListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.fragment_publisher_list, parent, false);
     // addView appends the root as the last child of parent, so parent must not be null when
     // attachToParent is true.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
 }
