/*
 * Abstract profile panel on the my-female layout that adds grade, chat pin, pin value and first
 * message alert views. The pin and first message buttons are bound by explicit id to the two
 * abstract handlers that subclasses must supply.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

abstract public class ProfileMyFemale extends ProfileBaseView {

    @BindView(R.id.grade_imageview)
    public ImageView gradeImageView;

    @BindView(R.id.grade_textview)
    public TextView gradeTextView;

    @BindView(R.id.chat_pin_textview)
    public TextView chatPinTextView;

    @BindView(R.id.pin_textview)
    public TextView pinValueView;

    @BindView(R.id.first_msg_alret)
    public ImageView firstAlertImageView;

    public ProfileMyFemale(Context context) {
        super(context, R.layout.view_profile_bottom_my_female);
    }

    @OnClick(R.id.pin)
    abstract public void onClickPin();

    @OnClick(R.id.first_msg)
    abstract public void onClickFirstMsg();
}
