/*
 * Custom RelativeLayout that shows a profile image with a grade-dependent background image layered
 * behind it. initViews inflates the layout through a generated binding and points both image
 * fields at its views. showGrade and showProfile store a Grade, load the image URL with Glide
 * using center-crop, and set the background from that Grade, or clear it when the Grade is null.
 * showProfile also sets a gender placeholder and may replace the Grade based on the session user's
 * gender.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import session.AppSession;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import app.ui.binding.GradeImageBinding;

import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * @file GradeImageView.java
 * @note 등급 프로필 사진을 보여주는 view
 */

public class GradeImageView extends RelativeLayout {
    /**
     * Last grade passed in, possibly replaced in showProfile; it decides the background drawable.
     */
    private Grade grade;
    @BindView(R.id.background_imageview)
    ImageView backgroundImageView;
    @BindView(R.id.main_imageview)
    ImageView mainImageView;
    private GradeImageBinding binding;

    public GradeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private CustomTarget imageTarget = new CustomTarget() {
        @Override
        public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap)resource, transition);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

        public void onBitmapReady(Bitmap bitmap, Transition transition) {
            mainImageView.setImageBitmap(bitmap);

            Drawable background = null;
            if (grade != null)
                background = grade.getBackgroundDrawable(getContext());

            backgroundImageView.setImageDrawable(background);
        }
    };

    private void loadImage(String url) {
        Glide
                .with(getContext())
                .load(url)
                .centerCrop()
                .into(mainImageView);

        // A null grade clears any background left over from an earlier call, because null is set
        // explicitly.
        Drawable background = null;
        if (grade != null)
            background = grade.getBackgroundDrawable(getContext());

        backgroundImageView.setImageDrawable(background);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_grade_imageview, this, false);

        // The binding's root is attached as the single child, and the ButterKnife-annotated fields
        // are assigned here by hand from that binding.
        binding = GradeImageBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        backgroundImageView = binding.backgroundImageView;
        mainImageView = binding.mainImageView;
    }

    public void showGrade(String url, Grade grade) {
        this.grade = grade;
        loadImage(url);
    }

    public void showProfile(String thumb, Grade grade, Gender gender) {
        // The gender placeholder shows until Glide replaces it; with a null gender the previous
        // image stays in place.
        if (gender != null) {
            if (gender == Gender.FEMALE) {
                binding.mainImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thum_profile_female));
            } else {
                binding.mainImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.thum_profile_male));
            }
        }

        this.grade = grade;

        // 남여 구분해서 등급을 셋팅 그외 값만으로 등급을 셋팅
        if (grade != null) {
            if (AppSession.getInstance().user.getGender() != gender) {   // 반대성 우선
                if(AppSession.getInstance().user.getGender() == Gender.FEMALE) { // 내가 여자라면 등급은 변경하지 않는다.
                } else {
                    if(grade != Grade.GRADE_PUBLISHER) {    // 퍼블리셔 가 아니라면 등급을 셋팅한다.
                        this.grade = Grade.GRADE_FEMALE;
                    }
                }
            }
        }

        Glide
                .with(getContext())
                .load(thumb)
                .centerCrop()
                .into(mainImageView);

        Drawable background = null;
        if (this.grade != null)
            background = this.grade.getBackgroundDrawable(getContext());

        backgroundImageView.setImageDrawable(background);
    }

    /**
     * Both getters expose the views bound in initViews, so callers can adjust them directly.
     */
    public ImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    public ImageView getMainImageView() {
        return mainImageView;
    }
}
