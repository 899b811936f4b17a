/*
 * Shows a list of members in a RecyclerView with subscribed members grouped first. setItems sorts
 * the given models by nickname, drops withdrawn and blocked members, and splits the rest into a
 * subscribed group and an other group. It stores the subscribed count in publishRowCount and
 * rebuilds the list. Each bind uses that count to decide which rows carry a group header, then
 * fills profile, gender, popularity, login status, grade or media icons, location and, for
 * publishers, subscription days. Every row uses one layout and one holder type.
 */
package app.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import session.AppSession;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import app.ui.binding.ItemMemberListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kr.co.weltalio.amasia.common.publish.SubscriptionManager;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

import block.BlockManager;

public class PublishAdapter extends RecyclerView.Adapter {
    /**
     * Holds PublishModel entries in display order; setItems reuses this list object rather than
     * replacing it.
     */
    private List items;
    // Number of subscribed rows that setItems placed first.
    private int publishRowCount;

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * Wraps one generated binding for item_member_list; all per-row state is written in bind.
     */
    class PublishViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberListBinding binding;
        public PublishViewHolder(ItemMemberListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public Context getContext() { return this.binding.getRoot().getContext(); }

        /**
         * Each bind sets the visibility and content of nearly every view in both branches, because
         * holders are recycled and a view left untouched would keep the previous row's state.
         */
        public void bind(PublishModel publishModel, int position) {
            UserModel otherUser = publishModel.getUser();

            binding.nameTextView.setText(otherUser.getNickname());
            binding.descTextView.setText(otherUser.getStatusMessage());
            binding.distanceTextView.setText(otherUser.getDistance(binding.distanceTextView.getContext()));
            binding.ageTextView.setText(otherUser.getAgeString(binding.ageTextView.getContext()));
            // Publishers are shown with Grade.GRADE_PUBLISHER in place of their own grade.
            if (otherUser.isPublisher()) {
                binding.profileImageView.showProfile(otherUser.getImageUrl(), Grade.GRADE_PUBLISHER, otherUser.getGender());
            } else {
                binding.profileImageView.showProfile(otherUser.getImageUrl(), otherUser.getGrade(), otherUser.getGender());
            }

            // 구독자 광고 메시지
            if (publishRowCount == 0) {
                // With no subscribed rows the list has only the second group, so row 0 carries
                // title2.
                if (position == 0) {
                    binding.itemTitleView.setVisibility(View.VISIBLE);
                    binding.itemTitleTextView.setText(R.string.publish_title2);
                } else {
                    binding.itemTitleView.setVisibility(View.GONE);
                    binding.itemTitleTextView.setText(null);
                }
            } else {
                // Row 0 opens the subscribed group with title1. Row publishRowCount is the
                // first non-subscribed row and gets title2; e.g. 3 subscribed rows put it on row 3.
                // That count is the number of subscribed rows setItems placed first.
                if (position == 0) {
                    binding.itemTitleView.setVisibility(View.VISIBLE);
                    binding.itemTitleTextView.setText(R.string.publish_title1);
                } else if (position == publishRowCount) {
                    // Reached only when non-subscribed rows exist; if every row is subscribed,
                    // publishRowCount equals the item count and no position matches, so title2 is
                    // not shown.
                    binding.itemTitleView.setVisibility(View.VISIBLE);
                    binding.itemTitleTextView.setText(R.string.publish_title2);
                }else {
                    binding.itemTitleView.setVisibility(View.GONE);
                    binding.itemTitleTextView.setText(null);
                }
            }



            // 성별
            if (publishModel.getUser().getGender() == Gender.MALE) {
                binding.genderImageView.setImageResource(R.drawable.icon_main_male);
            } else {
                // Any gender value other than Gender.MALE takes the female icon.
                binding.genderImageView.setImageResource(R.drawable.icon_main_female);
            }
            binding.genderImageView.setVisibility(View.VISIBLE);

            // 인기도
            int popularity = publishModel.getUser().getStyleCount();
            // A style count of 2 picks cupid2, 3 or more picks cupid3, and anything else, such as
            // 0, 1 or a negative count, picks cupid1.
            if (popularity == 2) {
                binding.cupidImageView.setImageResource(R.drawable.icon_main_cupid2);
            } else if (popularity >= 3) {
                binding.cupidImageView.setImageResource(R.drawable.icon_main_cupid3);
            } else {
                binding.cupidImageView.setImageResource(R.drawable.icon_main_cupid1);
            }

            // 접속 표시
            binding.statusImageView.setImageDrawable(publishModel.getUser().getLastLoggedInTimeDrawable(binding.statusImageView.getContext()));
            binding.statusTextView.setText(publishModel.getUser().getLastLoggedInTime(binding.statusTextView.getContext()));
            binding.statusTextView.setTextColor(publishModel.getUser().getLastLoggedInTimeTextColor(binding.statusTextView.getContext()));

            // 등급, 신규유저, 여성회원의 이모지 표시
            if (publishModel.getUser().getGender() == Gender.MALE) {
                // Male rows show grade name, colour and icon plus the new-user badge, and hide the
                // three female media icons.
                binding.detailGradeTextView.setText(publishModel.getUser().getGrade().getGradeName(this.getContext()));
                binding.detailGradeTextView.setTextColor(publishModel.getUser().getGrade().getColor());
                binding.detailGradeImageView.setImageDrawable(publishModel.getUser().getGrade().getIconDrawable(this.getContext()));
                binding.detailGradeTextView.setVisibility(View.VISIBLE);
                binding.detailGradeImageView.setVisibility(View.VISIBLE);
                if (publishModel.getUser().isNewUser()) {
                    binding.newUserImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.newUserImageView.setVisibility(View.GONE);
                }
                binding.femaleVoiceImageView.setVisibility(View.GONE);
                binding.femaleAlbumImageView.setVisibility(View.GONE);
                binding.femaleVideoImageView.setVisibility(View.GONE);
            } else {
                // Other rows hide the grade and new-user views; each media icon shows only when
                // the member has a non-null voice greeting, an album or a background video.
                binding.detailGradeTextView.setVisibility(View.GONE);
                binding.detailGradeImageView.setVisibility(View.GONE);
                binding.newUserImageView.setVisibility(View.GONE);
                if (publishModel.getUser().getVoiceGreetingMessage() == null) {
                    binding.femaleVoiceImageView.setVisibility(View.GONE);

                } else {
                    binding.femaleVoiceImageView.setVisibility(View.VISIBLE);
                }

                if (publishModel.getUser().hasAlbum()) {
                    binding.femaleAlbumImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.femaleAlbumImageView.setVisibility(View.GONE);
                }

                if (publishModel.getUser().hasBgVideo()) {
                    binding.femaleVideoImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.femaleVideoImageView.setVisibility(View.GONE);
                }
            }

            // 트로피 랭킹
            if (publishModel.getUser().hasRanking()) {
                binding.trophyImageView.setVisibility(View.VISIBLE);
                binding.rankTextView.setVisibility(View.VISIBLE);
                binding.rankTextView.setText(String.format(this.getContext().getString(R.string.ranking), publishModel.getUser().getRanking()));
            } else {
                binding.trophyImageView.setVisibility(View.GONE);
                binding.rankTextView.setVisibility(View.GONE);
            }

            binding.trophyImageView.setVisibility(View.GONE);
            binding.rankTextView.setVisibility(View.GONE);
            // 위치 국가
            if (AMLocale.localeByCode(AppSession.getInstance().user.getCountry()).isKorea()) {
                // With a Korean viewer, a Korean member shows location text beside the location
                // pin and any other member shows country name and flag; a viewer from elsewhere
                // always gets country name and flag.
                if (publishModel.getUser().getLocale().isKorea()) {
                    binding.locationTextView.setText(publishModel.getUser().getLocation());
                    // Clearing first cancels any flag load Glide still has pending for this
                    // recycled ImageView, so a late flag can't replace the pin.
                    Glide.with(getContext()).clear(binding.countryImageView);
                    binding.countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
                } else {
                    binding.locationTextView.setText(publishModel.getUser().getLocale().getCountryName());
                    // The flag is loaded as a bitmap and cropped to a circle.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(publishModel.getUser().getLocale().getFlagURL())
                            .circleCrop()
                            .into(binding.countryImageView);
                }
            } else {
                binding.locationTextView.setText(publishModel.getUser().getLocale().getCountryName());
                Glide.with(getContext())
                        .asBitmap()
                        .load(publishModel.getUser().getLocale().getFlagURL())
                        .circleCrop()
                        .into(binding.countryImageView);
            }

            // 퍼블리셔일경우 해당 화면을 남은일수 혹은 구독광고 표시
            if(publishModel.getUser().isPublisher())
            {
                // Publisher rows swap the distance and login-status views for the publish info
                // view.
                binding.publishInfoView.setVisibility(View.VISIBLE);
                binding.distanceInfoView.setVisibility(View.GONE);
                binding.statusImageView.setVisibility(View.GONE);
                binding.statusTextView.setVisibility(View.GONE);

                // 구독여부와 남은일수 표시
                if(SubscriptionManager.getInstance().isSubscribed(publishModel.getUser().getUserId()))
                {
                    binding.remainTextView.setVisibility(View.VISIBLE);
                    // findSubscribe is only called after isSubscribed confirmed a subscription for
                    // this user id.
                    String remainDaystr = SubscriptionManager.getInstance().findSubscribe(publishModel.getUser().getUserId()).getRemainDays(binding.remainTextView.getContext());
                    binding.remainTextView.setText(remainDaystr);
                }
                else
                {
                    // Unsubscribed publishers keep the info view but without remaining days.
                    binding.remainTextView.setVisibility(View.GONE);
                }
            }
            else
            {
                // These resets undo the publisher layout a recycled holder may still carry.
                binding.publishInfoView.setVisibility(View.GONE);
                binding.distanceInfoView.setVisibility(View.VISIBLE);
                binding.statusImageView.setVisibility(View.VISIBLE);
                binding.statusTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public PublishAdapter() {
        items = new ArrayList();
    }

    public PublishModel getItem(int position) {
        // Entries are cast to PublishModel, so items must hold only that type; position is the
        // adapter position passed on by onBindViewHolder.
        return (PublishModel) this.items.get(position);
    }

    // 구독자수 반환
    public int getPublishCount() {
        // This is SubscriptionManager's count, not publishRowCount, and can differ from it because
        // setItems leaves out withdrawn and blocked members and subscribed users missing from the
        // given list.
        return SubscriptionManager.getInstance().getSubscribeCount();
    }

    public void bindItem(PublishViewHolder vh, int position) {
        vh.bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The default gives one view type for every row, which onBindViewHolder relies on when it
        // casts each holder.
        return super.getItemViewType(position);
    }

    @Override
    public PublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_member_list, parent, false);
        v.setOnClickListener(clickListener);
        v.setOnLongClickListener(longClickListener);
        // The returned holder's root is this binding's root; listeners are read here at creation,
        // so setOnItemClickListener and setOnItemLongClickListener must run before holders are
        // created to reach them.
        ItemMemberListBinding binding = ItemMemberListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(clickListener);
        binding.getRoot().setOnLongClickListener(longClickListener);
        return new PublishViewHolder(binding);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // Holders already created keep the listener they got in onCreateViewHolder.
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    // 구독 중인 회원을 앞에, 나머지 회원을 뒤에 두고 각각 닉네임순으로 정렬
    public void setItems(List items) {
        class PublishNicknameComparator implements Comparator<PublishModel>
        {
            @Override
            public int compare(PublishModel s1, PublishModel s2) {
                String n1 = s1.getUser().getNickname();
                String n2 = s2.getUser().getNickname();
                int diffVal = String.CASE_INSENSITIVE_ORDER.compare(n1,n2);
                // Names equal when case is ignored are ordered case-sensitively, so "Bob" comes
                // before "bob".
                return (diffVal==0)?n1.compareTo(n2):diffVal;
            }
        }

        // 닉네임순 정렬
        PublishNicknameComparator comparator = new PublishNicknameComparator();
        // Sorts the caller's list in place; sorting before the split leaves both groups in
        // nickname order.
        Collections.sort(items, comparator);

        // 탈퇴/차단 회원은 제외하고 구독 회원과 일반회원으로 나눔
        List<PublishModel> publishs = new ArrayList();
        List<PublishModel> norms = new ArrayList();
        for (PublishModel model : (List<PublishModel>) items) {
            // Blocking is checked by nickname, while subscription is checked by user id.
            if (model.getUser().isWithdraw() || BlockManager.getInstance().isBlocked(model.getUser().getNickname())) {
                continue;
            }
            if (SubscriptionManager.getInstance().isSubscribed(model.getUser().getUserId())) {
                publishs.add(model);
            } else {
                norms.add(model);
            }
        }

        // items clear 한후 순서대로 재배열로 add시킴
        this.items.clear();
        // The count is stored before notifyDataSetChanged so the rebinding rows see the new header
        // position.
        publishRowCount = publishs.size();
        this.items.addAll(publishs);
        this.items.addAll(norms);
        // A full refresh is used because the header placement of every row depends on
        // publishRowCount.
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PublishViewHolder.
        bindItem((PublishViewHolder) holder, position);
    }
}
