/*
 * Abstract profile panel on the male-to-female layout that adds a distance view and a
 * publisherIntroduce view, and leaves the send star, start chat and special album click handlers
 * to subclasses; setDistance writes the given text.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

abstract public class ProfileMaleToFemale extends ProfileBaseView {

    @BindView(R.id.publisher_introduce)
    public View publisherIntroduce;

    @BindView(R.id.distance_textview)
    TextView distanceTextView;

    public ProfileMaleToFemale(Context context) {
        super(context, R.layout.view_profile_bottom_male_to_female);
    }

    @OnClick
    abstract public void onClickSendStar();

    @OnClick
    abstract public void onClickStartChat();

    @OnClick
    abstract public void onClickGoToSpecialAlbum();

    public void setDistance(String distance) {
        distanceTextView.setText(distance);
    }
}
