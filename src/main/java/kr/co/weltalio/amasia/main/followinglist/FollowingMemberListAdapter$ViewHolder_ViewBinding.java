/*
 * Wires a FollowingMemberListAdapter.ViewHolder to the views of one inflated row and later
 * detaches it. The constructor looks up each row view by id under source, casts it to the field's
 * type and stores it on the holder. It then loads the icon drawables and format strings from the
 * row's context. ButterKnife.bind builds this object inside the holder's constructor, so every
 * field is filled before the holder's bind reads it. unbind reverses the view assignments and can
 * succeed only once per binding object.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * ButterKnife Generated
 */
public class FollowingMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is non-null from construction until unbind, and unbind uses its null
     * value to detect a second call.
     */
    private FollowingMemberListAdapter.ViewHolder target;

    @UiThread
    public FollowingMemberListAdapter$ViewHolder_ViewBinding(FollowingMemberListAdapter.ViewHolder target, View source) {
        this.target = target;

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

        // 男性会員のグレードについて
        target.detailGradeTextView = Utils.findRequiredViewAsType(source, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
        target.detailGradeImageView = Utils.findRequiredViewAsType(source, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
        target.newUserImageView = Utils.findRequiredViewAsType(source, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);

        target.femaleVoiceImageView = Utils.findRequiredViewAsType(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
        target.femaleAlbumImageView = Utils.findRequiredViewAsType(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
        target.femaleVideoImageView = Utils.findRequiredViewAsType(source, R.id.female_video_imageview, "field 'femaleVideoImageView'", ImageView.class);

        target.rankImageView = Utils.findRequiredViewAsType(source, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
        target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);

        target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
        // distanceInfoView and publishInfoView are plain View fields, so they use the untyped
        // lookup with no cast.
        target.distanceInfoView = Utils.findRequiredView(source, R.id.distance_info_view, "field 'distanceInfoView'");

        target.publishInfoView = Utils.findRequiredView(source, R.id.publish_info_view, "field 'publishInfoView'");
        target.remainTextView = Utils.findRequiredViewAsType(source, R.id.remain_textview, "field 'remainTextView'", TextView.class);

        // Resources come from the row view's own context, so drawables and strings resolve against
        // the theme and configuration the row was inflated with.
        Context context = source.getContext();
        Resources res = context.getResources();

        // ContextCompat.getDrawable works across API levels. These drawables are loaded once per
        // holder and reused for every item that holder shows.
        target.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
        target.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
        target.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
        target.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
        target.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);

        // rankText is later used as a String.format pattern, with the item's ranking as the
        // argument.
        target.newTitle = res.getString(R.string.followed_list_title_new);

        target.rankText = res.getString(R.string.ranking);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before any view is nulled, so a second unbind
        // call fails fast with IllegalStateException instead of running again.
        FollowingMemberListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are released here. The drawable and string fields set in the
        // constructor stay on the holder.
        target.profileImgView = null;
        target.nameTextView = null;
        target.descTextView = null;
        target.distanceTextView = null;
        target.ageTextView = null;
        target.locationTextView = null;
        target.genderImageView = null;
        target.cupidImageView = null;
        target.titleTextView = null;
        target.titleView = null;

        target.detailGradeTextView = null;
        target.detailGradeImageView = null;
        target.newUserImageView = null;
        target.statusImageView = null;
        target.statusTextView = null;

        target.femaleVoiceImageView = null;
        target.femaleAlbumImageView = null;
        target.femaleVideoImageView = null;

        target.rankImageView = null;
        target.rankTextView = null;

        target.countryImageView = null;
        target.distanceInfoView = null;

        target.publishInfoView = null;
        target.remainTextView = null;
    }
}
