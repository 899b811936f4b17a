/*
 * Shows a list of followed members in a RecyclerView, one row per UserModel, with a header above
 * the first row. setItems replaces the list and refreshes the whole view, and onBindViewHolder
 * passes each position to ViewHolder.bind, which fills every widget in the row from the model.
 * bind reads the adapter's headerTitle, the session user's country and the subscription state at
 * the moment it runs, so a change to any of them shows only in rows bound afterwards. Because
 * holders are recycled, each branch in bind sets the affected widgets both visible and hidden, so
 * no state carries over from an earlier item.
 */
package kr.co.weltalio.amasia.main.followinglist;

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

import com.honey.yeobo.R;

import java.util.List;

import session.AppSession;
import app.config.CountryChecker;
import kr.co.weltalio.amasia.common.publish.SubscriptionManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives the base holder type and
 * has to cast it.
 */
public class FollowingMemberListAdapter extends RecyclerView.Adapter {

	/**
	 * Held by reference exactly as passed to setItems. A null value means an empty list.
	 */
	private List<UserModel> items;
	private String headerTitle;

	private View.OnClickListener onItemClickListener;
	private View.OnLongClickListener onItemLongClickListener;

	/**
	 * Throws IndexOutOfBoundsException for a position outside the list. RecyclerView only asks for
	 * positions below getItemCount.
	 */
	public UserModel getItem(int i) {
		return items.get(i);
	}

	public void bindItem(ViewHolder holder, int position) {
		holder.bind(getItem(position), position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false, so the row comes back unattached and RecyclerView adds it to the
		// parent itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
		// The listeners are read when a row is created. Listeners set after rows exist reach only
		// rows inflated later, so set them before the first layout.
		itemView.setOnClickListener(onItemClickListener);
		itemView.setOnLongClickListener(onItemLongClickListener);
		return new ViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items, so getItem and bind are never reached before setItems
		// supplies a list.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnItemLongClickListener(View.OnLongClickListener listener) {
		this.onItemLongClickListener = listener;
	}

	/**
	 * Does not notify the view. The new title appears the next time position 0 is bound.
	 */
	public void setHeaderTitle(String title) {
		this.headerTitle = title;
	}

	/**
	 * Accepts a raw List, so every element must be a UserModel, or getItem fails with
	 * ClassCastException during binding. notifyDataSetChanged rebinds all visible rows.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ViewHolder) holder, position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.profile_imageview)
		GradeImageView profileImgView;

		@BindView(R.id.name_textview)
		TextView nameTextView;

		@BindView(R.id.desc_textview)
		TextView descTextView;

		@BindView(R.id.distance_textview)
		TextView distanceTextView;

		@BindView(R.id.age_textview)
		TextView ageTextView;

		@BindView(R.id.location_textview)
		TextView locationTextView;

		@BindView(R.id.gender_imageview)
		ImageView genderImageView;

		@BindView(R.id.cupid_imageview)
		ImageView cupidImageView;

		@BindView(R.id.item_title_textview)
		TextView titleTextView;

		@BindView(R.id.item_title_view)
		RelativeLayout titleView;

		// 男性会員のグレードについて
		@BindView(R.id.detail_grade_textview)
		TextView detailGradeTextView;

		@BindView(R.id.detail_grade_imageview)
		ImageView detailGradeImageView;

		@BindView(R.id.new_user_imageview)
		ImageView newUserImageView;

		@BindView(R.id.status_imageview)
		ImageView statusImageView;
		@BindView(R.id.status_textview)
		TextView statusTextView;


		@BindView(R.id.female_voice_imageview)
		ImageView femaleVoiceImageView;

		@BindView(R.id.female_album_imageview)
		ImageView femaleAlbumImageView;

		@BindView(R.id.female_video_imageview)
		ImageView femaleVideoImageView;


		@BindView(R.id.trophy_imageview)
		ImageView rankImageView;

		@BindView(R.id.rank_textview)
		TextView rankTextView;


		@BindView(R.id.country_imageview)
		ImageView countryImageView;
		@BindView(R.id.distance_info_view)
		View distanceInfoView;

		@BindView(R.id.publish_info_view)
		View publishInfoView;

		@BindView(R.id.remain_textview)
		TextView remainTextView;

		@BindDrawable(R.drawable.icon_main_female)
		Drawable femaleDrawable;
		@BindDrawable(R.drawable.icon_main_male)
		Drawable maleDrawable;
		@BindDrawable(R.drawable.icon_main_cupid1)
		Drawable cupid1;
		@BindDrawable(R.drawable.icon_main_cupid2)
		Drawable cupid2;
		@BindDrawable(R.drawable.icon_main_cupid3)
		Drawable cupid3;

		@BindString(R.string.followed_list_title_new)
		String newTitle;

		@BindString(R.string.ranking)
		String rankText;

		public ViewHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);
		}

		/**
		 * The profile image view supplies the context for resource lookups and Glide requests.
		 */
		public Context getViewContext() {
			return profileImgView.getContext();
		}

		public void bind(UserModel item, int position) {

			nameTextView.setText(item.getNickname());
			descTextView.setText(item.getStatusMessage());
			distanceTextView.setText(item.getDistance(distanceTextView.getContext()));
			ageTextView.setText(item.getAgeString(ageTextView.getContext()));

			// Publishers get the publisher grade badge regardless of their stored grade.
			if (item.isPublisher()) {
				profileImgView.showProfile(item.getImageUrl(), Grade.GRADE_PUBLISHER, item.getGender());
			} else {
				profileImgView.showProfile(item.getImageUrl(), item.getGrade(), item.getGender());
			}

			// Only the row at position 0 carries the header. Other rows clear the text as well as
			// hiding the view, because a recycled holder may have shown the header before.
			if (position == 0) {
				titleView.setVisibility(View.VISIBLE);
				titleTextView.setText(headerTitle);
			} else {
				titleView.setVisibility(View.GONE);
				titleTextView.setText(null);
			}

			// Any gender other than MALE, including null, gets the female icon.
			if (item.getGender() == Gender.MALE) {
				genderImageView.setImageDrawable(maleDrawable);
			} else {
				genderImageView.setImageDrawable(femaleDrawable);
			}
			genderImageView.setVisibility(View.VISIBLE);

			// Example: a style count of 2 shows cupid2, a count of 3 or 7 shows cupid3, and 0, 1
			// or a negative count falls through to cupid1.
			int styleCount = item.getStyleCount();
			if (styleCount == 2) {
				cupidImageView.setImageDrawable(cupid2);
			} else if (styleCount >= 3) {
				cupidImageView.setImageDrawable(cupid3);
			} else {
				cupidImageView.setImageDrawable(cupid1);
			}

			// The status icon, text and colour are set for every item, but publisher rows hide
			// these views further down.
			statusImageView.setImageDrawable(item.getLastLoggedInTimeDrawable(statusImageView.getContext()));
			statusTextView.setText(item.getLastLoggedInTime(statusTextView.getContext()));
			statusTextView.setTextColor(item.getLastLoggedInTimeTextColor(statusTextView.getContext()));

			// Male rows show the grade text, colour and icon plus the new-user badge, and hide the
			// female media icons. Other rows do the reverse and show each media icon only when the
			// item has that media.
			if (item.getGender() == Gender.MALE) {
				detailGradeTextView.setText(item.getGrade().getGradeName(getViewContext()));
				detailGradeTextView.setTextColor(item.getGrade().getColor());
				detailGradeImageView.setImageDrawable(item.getGrade().getIconDrawable(getViewContext()));

				detailGradeTextView.setVisibility(View.VISIBLE);
				detailGradeImageView.setVisibility(View.VISIBLE);

				if (item.isNewUser()) {
					newUserImageView.setVisibility(View.VISIBLE);
				} else {
					newUserImageView.setVisibility(View.GONE);
				}

				femaleVoiceImageView.setVisibility(View.GONE);
				femaleAlbumImageView.setVisibility(View.GONE);

				femaleVideoImageView.setVisibility(View.GONE);
			} else {
				detailGradeTextView.setVisibility(View.GONE);
				detailGradeImageView.setVisibility(View.GONE);
				newUserImageView.setVisibility(View.GONE);
				// Any non-null voice greeting, even an empty one, shows the voice icon.
				if (item.getVoiceGreetingMessage() == null) {
					femaleVoiceImageView.setVisibility(View.GONE);
				} else {
					femaleVoiceImageView.setVisibility(View.VISIBLE);
				}
				if (item.hasAlbum()) {
					femaleAlbumImageView.setVisibility(View.VISIBLE);
				} else {
					femaleAlbumImageView.setVisibility(View.GONE);
				}
				if (item.hasBgVideo()) {
					femaleVideoImageView.setVisibility(View.VISIBLE);
				} else {
					femaleVideoImageView.setVisibility(View.GONE);
				}
			}

			// ラングキングイメージ
			if (item.hasRanking()) {
				rankImageView.setVisibility(View.VISIBLE);
				rankTextView.setVisibility(View.VISIBLE);
				rankTextView.setText(String.format(rankText, item.getRanking()));
			} else {
				rankImageView.setVisibility(View.GONE);
				rankTextView.setVisibility(View.GONE);
			}

			// ランキングは常に非表示にする
			rankImageView.setVisibility(View.GONE);
			rankTextView.setVisibility(View.GONE);

			// 両者が国内の場合は地域、それ以外は国名と国旗を表示
			AMLocale.localeByCode(AppSession.getInstance().user.getCountry());
			// The viewer's country is read from AppSession on every bind, so a change to it shows
			// up the next time a row is bound.
			boolean isUserKorean = CountryChecker.INSTANCE.isKorea(AppSession.getInstance().user.getCountry());
			boolean isSeachUserKorean = CountryChecker.INSTANCE.isKorea(item.getCountry());
			if (isUserKorean) {
				if (isSeachUserKorean) {
					locationTextView.setText(item.getLocation());
					// Clearing the Glide request first cancels any flag load still pending on this
					// recycled image view. Without it, that load could finish later and overwrite
					// the pin icon.
					com.bumptech.glide.Glide.with(getViewContext()).clear(countryImageView);
					countryImageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.icon_main_location));
				} else {
					locationTextView.setText(item.getLocale().getCountryName());
					com.bumptech.glide.Glide.with(getViewContext())
							.asDrawable()
							.load(item.getLocale().getFlagURL())
							.centerCrop()
							.into(countryImageView);
				}
			} else {
				locationTextView.setText(item.getLocale().getCountryName());
				com.bumptech.glide.Glide.with(getViewContext())
						.asDrawable()
						.load(item.getLocale().getFlagURL())
						.centerCrop()
						.into(countryImageView);
			}

			// 代行社か一般会員か
			if (item.isPublisher()) {
				// Publisher rows swap the distance and login status for the publish info block.
				publishInfoView.setVisibility(View.VISIBLE);
				distanceInfoView.setVisibility(View.GONE);

				statusImageView.setVisibility(View.GONE);
				statusTextView.setVisibility(View.GONE);

				// The subscription record is looked up only after isSubscribed confirms that one
				// exists for this user id. The remaining days are read from that record.
				if (SubscriptionManager.getInstance().isSubscribed(item.getUserId())) {
					remainTextView.setVisibility(View.VISIBLE);
					String remainTime = SubscriptionManager.getInstance().findSubscribe(item.getUserId()).getRemainDays(remainTextView.getContext());
					remainTextView.setText(remainTime);
				} else {
					remainTextView.setVisibility(View.GONE);
				}
			} else {
				// Non-publisher rows restore the views that a recycled publisher row may have
				// hidden.
				publishInfoView.setVisibility(View.GONE);
				distanceInfoView.setVisibility(View.VISIBLE);

				statusImageView.setVisibility(View.VISIBLE);
				statusTextView.setVisibility(View.VISIBLE);

				remainTextView.setVisibility(View.GONE);
			}
		}
	}
}
