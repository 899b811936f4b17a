package res;

import com.honey.yeobo.R;

/**
 * Attribute arrays of the custom views in com.weltalio.ui.custom, declared in res/values/attrs.xml.
 */
public final class Styleable {
    /** 0 cornerRadius (dimension). */
    public static final int[] CornerRadiusImageView = R.styleable.CornerRadiusImageView;

    /** 0 showBadge (boolean). */
    public static final int[] PhotoApprovalPendingView = R.styleable.PhotoApprovalPendingView;

    private Styleable() {
    }
}
