/*
 * Keeps typed references to the eleven child views of fragment_followed_list, rooted at a
 * ConstraintLayout. The single inflate overload always inflates detached, attaches the root by
 * hand when asked, and then delegates to bind. bind resolves the ids in declaration order and
 * throws a NullPointerException on the first one it cannot find. Several field names differ from
 * their layout ids, for example clicked_btn becomes clickedButton and recyclerview becomes
 * recyclerView. The layout must define the id used in bind, whatever the field is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FollowedListFragmentBinding implements ViewBinding {
    
    /**
     * The ConstraintLayout passed to bind, exposed only through getRoot. Every child field is
     * found somewhere inside it.
     */
    @NonNull
    private final ConstraintLayout root;
    
    @NonNull
    public final RelativeLayout clickedButton;
    
    @NonNull
    public final ImageView emptyImageView;
    
    @NonNull
    public final TextView emptyMessageTextView;
    
    @NonNull
    public final TextView emptyTitleTextView;
    
    /**
     * bind looks this view up separately from emptyImageView, emptyMessageTextView and
     * emptyTitleTextView. Each one must exist in the tree, however they are nested.
     */
    @NonNull
    public final LinearLayout emptyView;
    
    @NonNull
    public final RelativeLayout followingButton;
    
    /**
     * Typed as LovetingWhiteHeader. The view under R.id.header must be that class or a subclass,
     * or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final LovetingWhiteHeader header;
    
    @NonNull
    public final RelativeLayout likeButton;
    
    /**
     * bind only checks that this FrameLayout exists. Nothing in this class puts content into it.
     */
    @NonNull
    public final FrameLayout publisherFragmentContainer;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final RelativeLayout tabContainer;
    
    /**
     * Private, so only bind builds instances, and only after every lookup succeeded. This keeps
     * all eleven public fields non-null.
     */
    private FollowedListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull
                                       RelativeLayout clickedButton, @NonNull
                                       ImageView emptyImageView, @NonNull TextView
                                       emptyMessageTextView, @NonNull TextView
                                       emptyTitleTextView, @NonNull LinearLayout
                                       emptyView, @NonNull RelativeLayout followingButton,
                                       @NonNull LovetingWhiteHeader header,
                                       @NonNull RelativeLayout likeButton, @NonNull
                                       FrameLayout publisherFragmentContainer, @NonNull
                                       RecyclerView recyclerView, @NonNull RelativeLayout
                                       tabContainer) {
        this.root = rootView;
        this.clickedButton = clickedButton;
        this.emptyImageView = emptyImageView;
        this.emptyMessageTextView = emptyMessageTextView;
        this.emptyTitleTextView = emptyTitleTextView;
        this.emptyView = emptyView;
        this.followingButton = followingButton;
        this.header = header;
        this.likeButton = likeButton;
        this.publisherFragmentContainer = publisherFragmentContainer;
        this.recyclerView = recyclerView;
        this.tabContainer = tabContainer;
    }

    /**
     * Returns the root ConstraintLayout, the view a fragment hands back as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToParent false, so the returned view is the layout root and not
     * the parent. The parent, when given, is used only to make layout params. Passing true with a
     * null parent fails with a NullPointerException at addView.
     */
    @NonNull
    public static FollowedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_followed_list, parent, false);
        // Attaching manually keeps root as the layout root, which is the object bind must cast.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that contains these ids. The search covers the children of rootView,
     * not rootView itself, and only the first absent id is reported.
     */
    @NonNull
    public static FollowedListFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break from any null check jumps past the return with id still naming the absent view.
        // Falling out of the block therefore always means failure.
        missingId: {
            id = R.id.clicked_btn;
            RelativeLayout clickedButton = ViewBindings.findChildViewById(rootView, id);
            if (clickedButton == null) {
                break missingId;
            }

            id = R.id.empty_imageview;
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageTextView == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleTextView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.following_btn;
            RelativeLayout followingButton = ViewBindings.findChildViewById(rootView, id);
            if (followingButton == null) {
                break missingId;
            }

            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.like_btn;
            RelativeLayout likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.publisher_fragment_container;
            FrameLayout publisherFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (publisherFragmentContainer == null) {
                break missingId;
            }

            // The layout id is all lowercase while the field is recyclerView. Renaming the id in
            // the layout means changing this line, not the field.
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

            // The cast requires the layout root to be a ConstraintLayout. Any other root class
            // throws a ClassCastException after all lookups have passed.
            return new FollowedListFragmentBinding((ConstraintLayout) rootView, clickedButton,
                    emptyImageView, emptyMessageTextView, emptyTitleTextView, emptyView,
                    followingButton, header, likeButton, publisherFragmentContainer, recyclerView,
                    tabContainer);
        }
        // getResourceName converts the integer id into its full resource name, so the exception
        // message names the view and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
