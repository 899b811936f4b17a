package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

/**
 * Own-profile bottom view with grade, pin and a first-message alert. Subclasses implement the pin
 * and first-message taps.
 */
abstract public class ProfileMyFemale extends ProfileBaseView {

    @BindView
    public ImageView gradeImageView;

    @BindView
    public TextView gradeTextView;

    @BindView
    public TextView chatPinTextView;

    @BindView
    public TextView pinValueView;

    @BindView
    public ImageView firstAlertImageView;

    public ProfileMyFemale(Context context) {
        super(context, R.layout.view_profile_bottom_my_female);
    }

    @OnClick
    abstract public void onClickPin();

    @OnClick
    abstract public void onClickFirstMsg();
}
