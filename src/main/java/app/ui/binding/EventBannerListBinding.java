/*
 * Binds the event banner list screen, a header and a banner RecyclerView under a LinearLayout
 * root. Either inflate overload ends in bind, which resolves both children by ID and returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class EventBannerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bannerRecyclerView;

    @NonNull
    public final LovetingWhiteHeader header;

    private EventBannerListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bannerRecyclerView, @NonNull LovetingWhiteHeader header) {
        this.rootView = rootView;
        this.bannerRecyclerView = bannerRecyclerView;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-specific layout
     * params.
     */
    @NonNull
    public static EventBannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventBannerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the explicit addView, not by the inflater; it requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_event_banner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventBannerListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the exception below names the view that was absent;
        // the RecyclerView is checked before the header.
        missingId: {
            id = R.id.bannerRecyclerView;
            RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerRecyclerView == null) {
                break missingId;
            }

            id = R.id.header;
            // The result is assigned as LovetingWhiteHeader, so a view of another class under this
            // ID fails with ClassCastException here rather than through the missing-view path.
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            return new EventBannerListBinding((LinearLayout) rootView, bannerRecyclerView, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
