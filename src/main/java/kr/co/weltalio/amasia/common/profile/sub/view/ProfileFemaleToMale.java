/*
 * Abstract profile panel built on the female-to-male layout, adding distance, rank, star, pin and
 * grade views. Subclasses supply onClickStartChat, which the start chat button calls, and
 * setDistance writes the given string to the distance view.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

abstract public class ProfileFemaleToMale extends ProfileBaseView {

    @BindView(R.id.distance_textview)
    TextView distanceTextView;

    /**
     * The public views are filled in by outside code; this class itself only writes the distance
     * view.
     */
    @BindView(R.id.rank_textview)
    public TextView rankTextView;

    @BindView(R.id.star_textview)
    public TextView starTextView;

    @BindView(R.id.pin_textview)
    public TextView pinTextView;

    @BindView(R.id.grade_textview)
    public TextView gradeTextView;

    @BindView(R.id.grade_imageview)
    public ImageView gradeImageView;

    public ProfileFemaleToMale(Context context) {
        super(context, R.layout.view_profile_bottom_female_to_male);
    }

    @OnClick
    abstract public void onClickStartChat();

    public void setDistance(String distance) {
        distanceTextView.setText(distance);
    }
}
