/*
 * Shows a scrolling list of fan entries, each drawn from the item_member_list layout by an inner
 * ViewHolder. Entries live in one list: addItems appends to it and clearItems empties it, and both
 * then redraw every row. onCreateViewHolder attaches the click and long-click listeners to each
 * new row view, so the listeners must be set before rows are created. Holders are recycled between
 * rows, so bind sets the state of each view explicitly on both sides of every branch. It also
 * reads the logged-in user from AppSession and subscription state from SubscriptionManager.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import session.AppSession;
import kr.co.weltalio.amasia.model.FanModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Gender;

import app.config.CountryChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base holder type and has
 * to cast it.
 */
public class MyFansAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is only changed in place by clear and addAll, so every row position indexes
     * straight into it.
     */
    private List<FanModel> items = new ArrayList<>();
    /**
     * One listener instance is shared by all rows. A new value set later reaches only rows created
     * after that point, because existing row views keep the listener they were given.
     */
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;

    /**
     * An inner class, so each holder refers to its adapter. Its annotated fields are filled by
     * ButterKnife.bind in the constructor, before bind can use them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.publish_title1) String titleMy;
        @BindString(R.string.publish_title2) String titleRecommended;
        /**
         * Used as the format pattern for the ranking number in bind.
         */
        @BindString(R.string.ranking) String rankText;

        @BindDrawable(R.drawable.icon_main_female) Drawable femaleDrawable;
        @BindDrawable(R.drawable.icon_main_male) Drawable maleDrawable;

        /**
         * One of these three is chosen for each row from the user's style count.
         */
        @BindDrawable(R.drawable.icon_main_cupid1) Drawable cupid1;
        @BindDrawable(R.drawable.icon_main_cupid2) Drawable cupid2;
        @BindDrawable(R.drawable.icon_main_cupid3) Drawable cupid3;

        @BindView(R.id.new_user_imageview) ImageView newUserImageView;
        @BindView(R.id.detail_grade_imageview) ImageView detailGradeImageView;
        @BindView(R.id.detail_grade_textview) TextView detailGradeTextView;
        @BindView(R.id.status_imageview) ImageView statusImageView;
        @BindView(R.id.status_textview) TextView statusTextView;

        @BindView(R.id.profile_imageview) GradeImageView profileImgView;
        @BindView(R.id.name_textview) TextView nameTextView;
        @BindView(R.id.desc_textview) TextView descTextView;
        @BindView(R.id.distance_textview) TextView distanceTextView;
        @BindView(R.id.age_textview) TextView ageTextView;
        @BindView(R.id.location_textview) TextView locationTextView;
        @BindView(R.id.gender_imageview) ImageView genderImageView;
        @BindView(R.id.cupid_imageview) ImageView cupidImageView;
        @BindView(R.id.item_title_textview) TextView titleTextView;
        @BindView(R.id.female_voice_imageview) ImageView femaleVoiceImageView;
        @BindView(R.id.female_album_imageview) ImageView femaleAlbumImageView;
        @BindView(R.id.trophy_imageview) ImageView rankImageView;
        @BindView(R.id.rank_textview) TextView rankTextView;
        @BindView(R.id.country_imageview) ImageView countryImageView;
        @BindView(R.id.distance_info_view) View distanceInfoView;
        @BindView(R.id.publish_info_view) View publishInfoView;

        @BindView(R.id.remain_textview) TextView remainTextView;

        @BindView(R.id.item_title_view) RelativeLayout titleView;

        /**
         * All context-dependent calls in bind, including Glide requests and drawable lookups, take
         * this row view's context.
         */
        public Context getContext() {
            return profileImgView.getContext();
        }

        /**
         * ButterKnife.bind must run here because every field used in bind is null until it does. A
         * layout lacking any bound id makes this constructor throw.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Fills each view from model.getUser(). Because holders are reused, each visibility and
         * image is set on every path, so no state from the previously shown user survives. The
         * user and the session user must both be non-null.
         */
        public void bind(FanModel model, int position) {
            UserModel user = model.getUser();
            nameTextView.setText(user.getNickname());
            descTextView.setText(user.getStatusMessage());
            distanceTextView.setText(user.getDistance(distanceTextView.getContext()));
            ageTextView.setText(user.getAgeString(ageTextView.getContext()));
            profileImgView.showProfile(user.getImageUrl(), user.getGrade(), user.getGender());
            // The section header is never used in this list, so it is hidden and its text cleared
            // for every row.
            titleView.setVisibility(View.GONE);
            titleTextView.setText(null);

            // Any gender value other than MALE, including null, gets the female icon.
            if(user.getGender() == Gender.MALE) {
                genderImageView.setImageDrawable(maleDrawable);
            } else {
                genderImageView.setImageDrawable(femaleDrawable);
            }
            genderImageView.setVisibility(View.VISIBLE);

            // Maps the style count to an icon. Exactly 2 gives cupid2, and 3 or more gives cupid3
            // (for example 5 → cupid3). Anything else, such as 0, 1 or a negative count, gives
            // cupid1.
            int styleCount = model.getUser().getStyleCount();
            if (styleCount == 2) {
                cupidImageView.setImageDrawable(cupid2);
            } else if (styleCount >= 3) {
                cupidImageView.setImageDrawable(cupid3);
            } else {
                cupidImageView.setImageDrawable(cupid1);
            }

            // The icon, text and colour of the last-login status all come from the user model and
            // use the same row context.
            statusImageView.setImageDrawable(model.getUser().getLastLoggedInTimeDrawable(statusImageView.getContext()));
            statusTextView.setText(model.getUser().getLastLoggedInTime(statusTextView.getContext()));
            statusTextView.setTextColor(model.getUser().getLastLoggedInTimeTextColor(statusTextView.getContext()));

            // Male rows show the grade name, colour and icon, plus the new-user badge when it
            // applies, and hide the voice and album icons. Other rows hide the grade views and
            // badge instead. They show the voice icon only when a greeting message exists and the
            // album icon only when hasAlbum is true.
            if(model.getUser().getGender() == Gender.MALE) {
                detailGradeTextView.setText(model.getUser().getGrade().getGradeName(getContext()));
                detailGradeTextView.setTextColor(model.getUser().getGrade().getColor());
                detailGradeImageView.setImageDrawable(model.getUser().getGrade().getIconDrawable(getContext()));
                detailGradeTextView.setVisibility(View.VISIBLE);
                detailGradeImageView.setVisibility(View.VISIBLE);

                if (model.getUser().isNewUser()) {
                    newUserImageView.setVisibility(View.VISIBLE);
                } else {
                    newUserImageView.setVisibility(View.GONE);
                }

                femaleVoiceImageView.setVisibility(View.GONE);
                femaleAlbumImageView.setVisibility(View.GONE);
            } else {
                detailGradeTextView.setVisibility(View.GONE);
                detailGradeImageView.setVisibility(View.GONE);
                newUserImageView.setVisibility(View.GONE);

                if (model.getUser().getVoiceGreetingMessage() == null) {
                    femaleVoiceImageView.setVisibility(View.GONE);
                } else {
                    femaleVoiceImageView.setVisibility(View.VISIBLE);
                }

                if (model.getUser().hasAlbum()) {
                    femaleAlbumImageView.setVisibility(View.VISIBLE);
                } else {
                    femaleAlbumImageView.setVisibility(View.GONE);
                }
            }

            if(model.getUser().hasRanking()) {
                rankImageView.setVisibility(View.VISIBLE);
                rankTextView.setVisibility(View.VISIBLE);
                // The text is built by substituting getRanking() into the rankText pattern.
                rankTextView.setText(String.format(rankText, model.getUser().getRanking()));
            } else {
                rankImageView.setVisibility(View.GONE);
                rankTextView.setVisibility(View.GONE);
            }

            // Ranking is always hidden in this list, whatever was set above
            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.GONE);

            // Local users show their location, others their country name and flag
            CountryChecker countryChecker = CountryChecker.INSTANCE;
            // Needs a logged-in session user; otherwise reading its country throws
            // NullPointerException during binding.
            boolean isMyKorea = countryChecker.isKorea(AppSession.getInstance().user.getCountry());
            boolean isUserKorea = countryChecker.isKorea(model.getUser().getCountry());

            // There are three cases. When the viewer and the listed user are both in Korea, the
            // row shows the user's location and a pin icon. When only the viewer is in Korea, or
            // when the viewer is elsewhere, it shows the user's country name and flag.
            if (isMyKorea) {
                if (isUserKorea) {
                    locationTextView.setText(model.getUser().getLocation());
                    // Clearing first cancels any flag load still pending from this view's previous
                    // row, so it cannot later replace the pin icon set next.
                    Glide.with(getContext()).clear(countryImageView);
                    countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
                } else {
                    locationTextView.setText(model.getUser().getLocale().getCountryName());
                    // Glide loads the flag image asynchronously, center-crops it and replaces
                    // whatever the image view showed before.
                    Glide.with(getContext()).asDrawable().load(model.getUser().getLocale().getFlagURL()).centerCrop().into(countryImageView);
                }
            } else {
                locationTextView.setText(model.getUser().getLocale().getCountryName());
                Glide.with(getContext()).asDrawable().load(model.getUser().getLocale().getFlagURL()).centerCrop().into(countryImageView);
            }

            // Publishers show the publish info block and hide the distance and last-login views;
            // other users get the reverse.
            if (model.getUser().isPublisher()) {
                publishInfoView.setVisibility(View.VISIBLE);
                distanceInfoView.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);

                // isSubscribed is checked first so that findSubscribe is only asked for a user who
                // has a subscription.
                if (SubscriptionManager.getInstance().isSubscribed(model.getUser().getUserId())) {
                    remainTextView.setVisibility(View.VISIBLE);
                    String remainDays = SubscriptionManager.getInstance().findSubscribe(model.getUser().getUserId()).getRemainDays(remainTextView.getContext());
                    remainTextView.setText(remainDays);
                } else {
                    remainTextView.setVisibility(View.GONE);
                }
            } else {
                publishInfoView.setVisibility(View.GONE);
                distanceInfoView.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public FanModel getItem(int position) {
        return items.get(position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the view its layout parameters.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(itemLongClickListener);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row uses the same view type and layout.
        return super.getItemViewType(position);
    }

    /**
     * Empties the list and redraws all rows; no per-item change events are sent.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Takes a raw List, so elements are not type-checked here. An element that is not a FanModel
     * fails with ClassCastException only when its row is bound, and a null list throws
     * NullPointerException from addAll.
     */
    public void addItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder)holder, position);
    }


}
