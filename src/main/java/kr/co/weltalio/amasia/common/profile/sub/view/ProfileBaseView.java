/*
 * Base layout for a profile panel. The constructor inflates a subclass-chosen layout into this
 * LinearLayout and binds the name, age, location and country views plus two heart drawables.
 * bindProfile fills in name and age, then chooses how to show the location by checking whether the
 * signed-in user's country, read from AppSession, and the shown profile's country are Korea.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import session.AppSession;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import app.config.CountryChecker;

import kr.co.weltalio.amasia.util.AMLocale;

abstract public class ProfileBaseView extends LinearLayout {

    @BindView(R.id.country_imageview)
    ImageView countryImageView;

    @BindView(R.id.location_textview)
    TextView locationTextView;

    @BindView(R.id.name_textview)
    TextView nameTextView;

    @BindView(R.id.age_textview)
    TextView ageTextView;

    @BindDrawable(R.drawable.icon_common_profile_like_off)
    public Drawable heartOff;

    @BindDrawable(R.drawable.icon_common_profile_like_on)
    public Drawable heartOn;

    public ProfileBaseView(Context context, int layoutRes) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false gives the child layout params from
        // this LinearLayout; addView then attaches it, and binding must follow so the views exist.
        View view = inflater.inflate(layoutRes, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    public void bindProfile(Context context, String targetAreaViewName, String nickname, String age, AMLocale profileLocal) {
        nameTextView.setText(nickname);
        ageTextView.setText(age);

        // The current user must be present in AppSession, since its country is read directly.
        AMLocale userLocal = AMLocale.localeByCode(AppSession.getInstance().user.getCountry());
        boolean myKr = CountryChecker.INSTANCE.isKorea(userLocal.getCountryCode());
        boolean targetKr = CountryChecker.INSTANCE.isKorea(profileLocal.getCountryCode());
        // case1 : 유저가 한국 접속 : 나오는 프로필 대상 한국
        // case2 : 유저가 한국 접속 : 나오는 프로필 대상 외국
        // case3 : 유저가 외국 접속 : 나오는 프로필 대상 한국,외국
        boolean case1 = myKr && targetKr;
        boolean case2 = myKr && !targetKr;
        boolean case3 = !myKr;
        // The three cases cover every combination, so exactly one branch runs. Only a Korean user
        // viewing a Korean profile sees the area name with a fixed location icon; a Korean user
        // viewing a Japanese profile (myKr true, targetKr false) hits case2 and, like case3, gets
        // the country name and a circle-cropped flag.
        if (case1) {
            locationTextView.setText(targetAreaViewName);
            this.countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
        } else if (case2) {
            locationTextView.setText(profileLocal.getCountryName());
            Glide.with(context)
                    .asBitmap()
                    .load(profileLocal.getFlagURL())
                    .circleCrop()
                    .into(this.countryImageView);
        } else if (case3) {
            locationTextView.setText(profileLocal.getCountryName());
            Glide.with(context)
                    .asBitmap()
                    .load(profileLocal.getFlagURL())
                    .circleCrop()
                    .into(this.countryImageView);


        }
    }

}
