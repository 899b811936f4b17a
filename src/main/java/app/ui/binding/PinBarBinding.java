/*
 * Binds the pin bar view tree: a ConstraintLayout holding back, memo and navigation buttons and a
 * pin change area with an icon and a label. There is no inflate method, so bind takes an already
 * inflated view. It checks six ids in order through nested null checks and returns a holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class PinBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button memoButton;

    /**
     * Looked up by the id navi_btn.
     */
    @NonNull
    public final ImageButton naviButton;

    /**
     * A nested ConstraintLayout, separate from the root, bound to pin_change_area.
     */
    @NonNull
    public final ConstraintLayout pinChangeArea;

    /**
     * Looked up by the id pinIconImgView.
     */
    @NonNull
    public final ImageView pinIconImageView;

    /**
     * Looked up by the id pin_textview.
     */
    @NonNull
    public final TextView pinTextView;

    private PinBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button backButton,
            @NonNull Button memoButton,
            @NonNull ImageButton naviButton,
            @NonNull ConstraintLayout pinChangeArea,
            @NonNull ImageView pinIconImageView,
            @NonNull TextView pinTextView
    ) {
        this.root = rootView;
        this.backButton = backButton;
        this.memoButton = memoButton;
        this.naviButton = naviButton;
        this.pinChangeArea = pinChangeArea;
        this.pinIconImageView = pinIconImageView;
        this.pinTextView = pinTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PinBarBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the failure path can report it. For example, if
        // navi_btn is absent after back_button and memoButton were found, the message names
        // navi_btn.
        int id;
        missingId:
        {
            id = R.id.back_button;
            Button back_button = (Button) ViewBindings.findChildViewById(view, id);
            if (back_button != null) {
                id = R.id.memoButton;
                Button memoButton = (Button) ViewBindings.findChildViewById(view, id);
                if (memoButton != null) {
                    id = R.id.navi_btn;
                    ImageButton navi_btn = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (navi_btn != null) {
                        id = R.id.pin_change_area;
                        ConstraintLayout pin_change_area = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (pin_change_area != null) {
                            id = R.id.pinIconImgView;
                            ImageView pinIconImgView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (pinIconImgView != null) {
                                id = R.id.pin_textview;
                                TextView pin_textview = (TextView) ViewBindings.findChildViewById(view, id);
                                if (pin_textview != null) {
                                    // The root cast requires the inflated top element to be a
                                    // ConstraintLayout; the local names follow the ids and map
                                    // onto the differently named fields.
                                    return new PinBarBinding((ConstraintLayout) view, back_button, memoButton, navi_btn, pin_change_area, pinIconImgView, pin_textview);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only a break leads here, with id set to the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
