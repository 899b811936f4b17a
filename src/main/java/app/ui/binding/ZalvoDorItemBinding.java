/*
 * Gives typed access to the ten child views of the item_special_gallery layout, whose root is a
 * ConstraintLayout. inflate creates the tree detached, attaches it only when asked, and then calls
 * bind. bind resolves each id in declaration order. It builds the binding only when every view
 * exists and otherwise throws a NullPointerException naming the first one missing.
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

final public class ZalvoDorItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * deleteButton and statusButton are typed as TextView, so the views under those ids may be any
     * TextView subclass. A non-TextView fails the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView galleryTitle;
    @NonNull
    public final TextView likeCount;
    /**
     * likeIcon, profileImage and statusImageView must each be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView photoCount;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView salesCount;

    @NonNull
    public final TextView statusButton;

    @NonNull
    public final ImageView statusImageView;

    /**
     * Private: only bind calls it, after all ten lookups succeeded, so no field is ever null.
     */
    private ZalvoDorItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView deleteButton,
            @NonNull TextView galleryTitle,
            @NonNull TextView likeCount,
            @NonNull ImageView likeIcon,
            @NonNull TextView photoCount,
            @NonNull TextView pointText,
            @NonNull ImageView profileImage,
            @NonNull TextView salesCount,
            @NonNull TextView statusButton,
            @NonNull ImageView statusImageView
    ) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.galleryTitle = galleryTitle;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.photoCount = photoCount;
        this.pointText = pointText;
        this.profileImage = profileImage;
        this.salesCount = salesCount;
        this.statusButton = statusButton;
        this.statusImageView = statusImageView;
    }

    /**
     * Returns the ConstraintLayout root that bind received and cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ZalvoDorItemBinding bind(View view) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Any null lookup exits the block with id still set to that resource, skipping the return.
        missingId: {
            id = R.id.deleteButton;
            TextView deleteButton = ViewBindings.findChildViewById(view, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.galleryTitle;
            TextView galleryTitle = ViewBindings.findChildViewById(view, id);
            if (galleryTitle == null) {
                break missingId;
            }

            id = R.id.likeCount;
            TextView likeCount = ViewBindings.findChildViewById(view, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.likeIcon;
            ImageView likeIcon = ViewBindings.findChildViewById(view, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.photoCount;
            TextView photoCount = ViewBindings.findChildViewById(view, id);
            if (photoCount == null) {
                break missingId;
            }

            id = R.id.pointText;
            TextView pointText = ViewBindings.findChildViewById(view, id);
            if (pointText == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(view, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.salesCount;
            TextView salesCount = ViewBindings.findChildViewById(view, id);
            if (salesCount == null) {
                break missingId;
            }

            id = R.id.statusButton;
            TextView statusButton = ViewBindings.findChildViewById(view, id);
            if (statusButton == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(view, id);
            if (statusImageView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. Another root class throws a ClassCastException
            // after the lookups pass.
            return new ZalvoDorItemBinding((ConstraintLayout) view, deleteButton, galleryTitle,
                    likeCount, likeIcon, photoCount, pointText, profileImage, salesCount,
                    statusButton, statusImageView
            );
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToParent false so the returned view is the layout root. If true is
     * passed, parent must be non-null or addView throws.
     */
    @NonNull
    public static ZalvoDorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_special_gallery, parent, false);
        // Attaching after inflation keeps root as the view bind expects to cast.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
