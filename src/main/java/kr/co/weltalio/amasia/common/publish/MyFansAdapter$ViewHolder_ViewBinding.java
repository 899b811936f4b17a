/*
 * Fills a MyFansAdapter.ViewHolder's fields from one inflated row view. Each child view is looked
 * up by id and checked against the field's type, and then drawables and strings are loaded from
 * that view's Context. The constructor does all the work in one pass on the UI thread, and unbind
 * only releases the holder reference afterwards. The quoted field names passed to each lookup only
 * label the error raised when a view is missing or has the wrong type.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * Implements Unbinder so that ButterKnife.bind(this, v) in the ViewHolder constructor can return
 * it. ButterKnife locates this class by the holder's class name followed by the _ViewBinding
 * suffix.
 */
public class MyFansAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind has something to clear; nothing else here reads it after the
     * constructor.
     */
    private MyFansAdapter.ViewHolder target;

    @UiThread
    public MyFansAdapter$ViewHolder_ViewBinding(MyFansAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // from source or the view has another type. The item layout must therefore contain every
        // id used below, or creating a row fails at once.
        target.profileImgView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
        target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
        target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
        target.genderImageView = Utils.findRequiredViewAsType(source, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
        target.cupidImageView = Utils.findRequiredViewAsType(source, R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title_textview, "field 'titleTextView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_title_view, "field 'titleView'", RelativeLayout.class);
        target.detailGradeTextView = Utils.findRequiredViewAsType(source, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
        target.detailGradeImageView = Utils.findRequiredViewAsType(source, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
        target.newUserImageView = Utils.findRequiredViewAsType(source, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
        target.femaleVoiceImageView = Utils.findRequiredViewAsType(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
        target.femaleAlbumImageView = Utils.findRequiredViewAsType(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
        target.rankImageView = Utils.findRequiredViewAsType(source, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
        target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
        target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
        // These two targets are plain View fields, so only the id's presence is checked, not the
        // view's class.
        target.distanceInfoView = Utils.findRequiredView(source, R.id.distance_info_view, "field 'distanceInfoView'");
        target.publishInfoView = Utils.findRequiredView(source, R.id.publish_info_view, "field 'publishInfoView'");
        target.remainTextView = Utils.findRequiredViewAsType(source, R.id.remain_textview, "field 'remainTextView'", TextView.class);
        // Drawables and strings are taken from the row view's own Context, so they follow that
        // context's theme and configuration rather than the application's.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
        target.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
        target.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
        target.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
        target.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);
        // The strings come from the Resources fetched above. rankText is later used as a
        // String.format pattern in the holder's bind, so it must contain a placeholder that fits
        // the ranking value.
        target.titleMy = res.getString(R.string.publish_title1);
        target.titleRecommended = res.getString(R.string.publish_title2);
        target.rankText = res.getString(R.string.ranking);
    }

    @Override
    public void unbind() {
        // Drops the reference to the bound view holder
        this.target = null;
    }
}
