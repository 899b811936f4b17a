/*
 * Abstract profile panel on the my-male layout that adds grade, rank, star value and pin value
 * views for outside code to fill. It declares three abstract click handlers, onClickPurchaseStar,
 * onClickPurchasePin and onClickFirstMsg, which subclasses must implement.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

abstract public class ProfileMyMale extends ProfileBaseView {

    @BindView(R.id.grade_imageview)
    public ImageView gradeImageView;

    @BindView(R.id.grade_textview)
    public TextView gradeTextView;

    @BindView(R.id.rank_textview)
    public TextView rankTextView;

    @BindView(R.id.star_textview)
    public TextView starValueView;

    @BindView(R.id.pin_textview)
    public TextView pinValueView;

    public ProfileMyMale(Context context) {
        super(context, R.layout.view_profile_bottom_my_male);
    }

    @OnClick
    abstract public void onClickPurchaseStar();

    @OnClick
    abstract public void onClickPurchasePin();

    @OnClick
    abstract public void onClickFirstMsg();

}
