/*
 * Extends the base binding for ProfileFemaleToMale. The parent constructor first binds the shared
 * views, then this one binds the rank, star, pin, grade and distance views and wires the start
 * chat button to onClickStartChat. unbind clears this class's fields and listener and then hands
 * over to the parent's unbind.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ProfileFemaleToMale_ViewBinding extends ProfileBaseView_ViewBinding {
    /**
     * Kept apart from the parent's private target so each level can check and clear its own
     * reference.
     */
    private ProfileFemaleToMale target2;
    private View startChatView;

    @UiThread
    public ProfileFemaleToMale_ViewBinding(final ProfileFemaleToMale target, View source) {
        super(target, source);
        this.target2 = target;

        target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
        target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
        target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
        target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
        target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
        
        // The click handler takes no view, so the tapped view is not passed on.
        startChatView = Utils.findRequiredView(source, R.id.start_chat, "method 'onClickStartChat'");
        startChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartChat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFemaleToMale target = this.target2;
        // A repeated unbind throws here, before any field or the parent is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.rankTextView = null;
        target.starTextView = null;
        target.pinTextView = null;
        target.gradeTextView = null;
        target.gradeImageView = null;
        target.distanceTextView = null;

        startChatView.setOnClickListener(null);
        startChatView = null;
        // Runs last, so the shared views are cleared after this level's.
        super.unbind();
    }
}
