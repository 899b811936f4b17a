package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

/**
 * Bottom view with distance, rank, star, pin and grade fields. Subclasses supply the start-chat
 * action.
 */
abstract public class ProfileFemaleToMale extends ProfileBaseView {

    @BindView
    TextView distanceTextView;

    @BindView
    public TextView rankTextView;

    @BindView
    public TextView starTextView;

    @BindView
    public TextView pinTextView;

    @BindView
    public TextView gradeTextView;

    @BindView
    public ImageView gradeImageView;

    public ProfileFemaleToMale(Context context) {
        super(context, R.layout.view_profile_bottom_female_to_male);
    }

    @OnClick
    abstract public void onClickStartChat();

    /**
     * Can be used any time after construction, because the base constructor binds the views.
     */
    public void setDistance(String distance) {
        distanceTextView.setText(distance);
    }
}
