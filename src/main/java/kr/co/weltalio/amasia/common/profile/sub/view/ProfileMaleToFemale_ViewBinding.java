/*
 * Binding for ProfileMaleToFemale layered on the base binding. After the shared views are bound,
 * it binds the distance text and the publisherIntroduce view and attaches debouncing listeners to
 * three buttons, each calling its own abstract handler with no argument. unbind undoes its own
 * part, then calls the parent's unbind.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ProfileMaleToFemale_ViewBinding extends ProfileBaseView_ViewBinding {
    /**
     * Separate from the parent's private target, so this level can detect a repeated unbind on its
     * own.
     */
    private ProfileMaleToFemale target3;
    private View sendStarView;
    private View startChatView;
    private View specialAlbumView;

    @UiThread
    public ProfileMaleToFemale_ViewBinding(final ProfileMaleToFemale target, View source) {
        super(target, source);
        this.target3 = target;

        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
        // findRequiredView returns a plain View, so no type check applies to publisherIntroduce,
        // unlike the typed lookups.
        target.publisherIntroduce = Utils.findRequiredView(source, R.id.publisher_introduce, "field 'publisherIntroduce'");
        sendStarView = Utils.findRequiredView(source, R.id.send_star, "method 'onClickSendStar'");
        sendStarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendStar();
            }
        });
        startChatView = Utils.findRequiredView(source, R.id.start_chat, "method 'onClickStartChat'");
        startChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartChat();
            }
        });
        // Each button maps to exactly one handler, so the handlers need not inspect a view id.
        specialAlbumView = Utils.findRequiredView(source, R.id.goToSpecialAlbum, "method 'onClickGoToSpecialAlbum'");
        specialAlbumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGoToSpecialAlbum();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileMaleToFemale target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.distanceTextView = null;
        target.publisherIntroduce = null;

        sendStarView.setOnClickListener(null);
        sendStarView = null;
        startChatView.setOnClickListener(null);
        startChatView = null;
        specialAlbumView.setOnClickListener(null);
        specialAlbumView = null;
        // The parent's fields are cleared last; a second unbind throws at this class's own check
        // first.
        super.unbind();
    }
}
