/*
 * Shows another user's profile inside a ProfileActivity, with following, image viewing, voice
 * greeting playback and chat. bind registers one shared click listener for the heart, voice and
 * image views and builds a ProfileFemaleToMale view from the activity's UserModel. It adds that
 * view to the container, then sets the heart icon, the voice button and the preference section.
 * Follow and unfollow go through ApiClient; on a successful reply they update FollowingManager and
 * then redraw the heart from it. The voice button decides between play and stop by whether
 * voicePlayer is null, so playVoice and stopVoice keep that field in step with playback.
 */
package app.profile;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.honey.yeobo.R;
import com.weltalio.EventLogger;
import com.weltalio.model.ImageDetail;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.activity.FragmentContextActivity;

import java.io.IOException;
import java.util.Arrays;

import app.config.DefaultProfileImages;
import app.follow.FollowingManager;
import app.model.EntryType;

import session.AppSession;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileFemaleToMale;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.Grade;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OtherProfilePresenter extends ProfilePresenter {
    /**
     * The same activity the base class keeps privately, held again so this subclass can use it.
     */
    private ProfileActivity activity;
    /**
     * Null until bind runs; updateHeartIcon reads its heart drawables, and refresh tests it to
     * choose between a full bind and an in-place update.
     */
    ProfileFemaleToMale profileView = null;
    /**
     * Non-null from creation in playVoice until stopVoice releases it; the voice button reads this
     * to choose between play and stop.
     */
    private MediaPlayer voicePlayer;

    public OtherProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    private void playVoice(String url) {
        // Logged before any setup, so a play attempt is counted even if loading fails.
        EventLogger.instance.trackPlayVoice();
        // Releases any earlier player before creating a new one, so at most one player exists at a
        // time.
        stopVoice();
        // The playing flag is raised before loading; both the failure path and playback completion
        // go through stopVoice, which lowers it again.
        activity.setVoicePlaying(true);
        voicePlayer = new MediaPlayer();
        voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            voicePlayer.setDataSource(parseVoiceUrl(url));
            // prepare loads synchronously; an IOException from a bad source tears the player down
            // and returns with the button back in its stopped state.
            voicePlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            stopVoice();
            return;
        }

        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                voicePlayer.start();
            }
        });

        // When the clip ends, stopVoice releases the player and clears the field, so the next tap
        // on the voice button plays again.
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVoice();
            }
        });
    }

    // The voice greeting message is a JSON object holding the audio URL.
    private String parseVoiceUrl(String url) {
        try {
            // For example, the text {"url":"a.mp3"} yields a.mp3.
            JSONObject jsonObject = new JSONObject(url);
            return jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Malformed JSON or a missing url key ends here with an empty string instead of an
        // exception.
        return "";
    }

    /**
     * Asks the server to add a followee, with the session user as follower and the given user as
     * the one followed.
     */
    private void follow(final UserModel userModel) {
        ApiClient.instance.getApi(activity).addFollowee(
                AppSession.getInstance().user.getUserId(),
                userModel.getUserId()
        ).enqueue(new ApiCallback<AMResponse<FollowingModel>>(activity) {
            @Override
            public void onResponse(Response<AMResponse<FollowingModel>> response) {
                // On success the returned following record goes into FollowingManager, which
                // updateHeartIcon then reads; a reply without success changes nothing.
                if (response.body().success) {
                    FollowingManager.getInstance().add(response.body().data);
                    updateHeartIcon();
                    Toast.makeText(activity, String.format(activity.getString(R.string.following_start), activity.getUserModel().getNickname()), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure leaves both the local cache and the icon unchanged.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void unfollow(final UserModel userModel) {
        // The removal call needs the following record's id, not the user id, so it is looked up in
        // the local cache first.
        long followingId = FollowingManager.getInstance().getFollowingId(userModel.getUserId());
        // -1 means the user is not followed
        if (followingId == -1L) return;

        ApiClient.instance.getApi(activity).removeFollowee(followingId)
                .enqueue(new ApiCallback<AMResponse<Object>>(activity) {
                    @Override
                    public void onResponse(Response<AMResponse<Object>> response) {
                        if (response.body().success) {
                            // The cache entry is removed only after the server confirms, so the
                            // heart switches to off only once unfollowing has succeeded.
                            FollowingManager.getInstance().removeUser(userModel);
                            updateHeartIcon();
                            Toast.makeText(activity
                                    , String.format(activity.getString(R.string.following_end), activity.getUserModel().getNickname())
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Draws the heart from local FollowingManager state rather than from any server reply; it
     * needs profileView from bind for the two drawables.
     */
    private void updateHeartIcon() {
        if (FollowingManager.getInstance().isFollowing(activity.getUserModel().getUserId())) {
            activity.heartBtn.setImageDrawable(profileView.heartOn);
        } else {
            activity.heartBtn.setImageDrawable(profileView.heartOff);
        }
    }

    /**
     * Public, so code outside this presenter can stop playback; when no player exists it only
     * clears the playing flag.
     */
    public void stopVoice() {
        activity.setVoicePlaying(false);
        if (voicePlayer != null) {
            // isPlaying, stop and release can throw IllegalStateException; it is swallowed so the
            // field is still cleared afterwards.
            try {
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stop();
                }
                voicePlayer.release();
            } catch (IllegalStateException ignored) {
            }
            voicePlayer = null;
        }
    }

    private void openPreferences() {
        Intent intent = new Intent(activity, OtherPreferenceActivity.class);
        // Only the viewed user's id is passed to the preference screen.
        intent.putExtra("INTENT_USER_ID", activity.getUserModel().getUserId());
        activity.startActivity(intent);
    }

    @Override
    public void bind() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A heart tap toggles on the cached follow state: a followed user is unfollowed,
                // and anyone else is followed.
                if (v == activity.heartBtn) {
                    if (FollowingManager.getInstance().isFollowing(activity.getUserModel().getUserId())) {
                        unfollow(activity.getUserModel());
                    } else {
                        follow(activity.getUserModel());
                    }
                }
                else if (v == activity.profileImageView) {
                    UserModel user = activity.getUserModel();
                    // A null image or the default male image opens nothing and logs no event.
                    if (user.getImageUrl() == null || user.getImageUrl().equals(DefaultProfileImages.INSTANCE.getDefaultMaleImage())) return;
                    EventLogger.instance.trackViewProfileImg();
                    // Tagged PROFILE_MAIN rather than MINE, with a one-element list holding the
                    // current image URL.
                    ImageDetail imageDetail = new ImageDetail(user.getUserId(), user.getNickname(), user.getChatPin(), Arrays.asList(user.getImageUrl()), EntryType.PROFILE_MAIN);
                    Bundle args = new Bundle();
                    args.putParcelable("imageDetail", imageDetail);
                    FragmentContextActivity.Companion.start(activity, FragmentContextActivity.FragmentType.ImageDetail, args);
                }
                else if (v == activity.voicePlayBtn) {
                    // If a player exists the tap stops playback; otherwise it starts it.
                    if (voicePlayer == null) {
                        playVoice(activity.getUserModel().getVoiceGreetingMessage());
                    } else {
                        stopVoice();
                    }
                }
            }
        };
        // This also makes all three views visible; the voice button's visibility is corrected
        // further down in bind, based on whether a greeting exists.
        setClickListeners(listener,
                activity.heartBtn,
                activity.voicePlayBtn,
                activity.profileImageView);

        // Only the chat action is overridden, opening ChatActivity for the viewed user's id.
        profileView = new ProfileFemaleToMale(activity) {
            @Override
            public void onClickStartChat() {
                EventLogger.instance.trackOpenChatroom();
                ChatActivity.Companion.start(activity, activity.getUserModel().getUserId());
            }
        };

        String distance = activity.getUserModel().getLocation();
        String name = activity.getUserModel().getNickname();
        String age = activity.getUserModel().getAgeString(activity);
        AMLocale locale = activity.getUserModel().getLocale();

        // Unlike the own-profile view, grade, rank, star and pin here all come from the viewed
        // user's UserModel, and a distance line is added.
        profileView.bindProfile(activity, distance, name, age, locale);
        profileView.setDistance(activity.getUserModel().getDistance(activity));
        Grade grade = activity.getUserModel().getGrade();
        profileView.gradeImageView.setImageDrawable(grade.getIconDrawable(activity));
        profileView.gradeTextView.setText(grade.getGradeName(activity));
        profileView.gradeTextView.setTextColor(grade.getColor());
        String rank = activity.getUserModel().hasRanking()
                ? String.format(activity.getString(R.string.ranking), activity.getUserModel().getRanking())
                : activity.getString(R.string.ranking_none);
        profileView.rankTextView.setText(rank);
        profileView.starTextView.setText(activity.getUserModel().getFormattedStar());
        profileView.pinTextView.setText(activity.getUserModel().getFormattedPin());


        this.addToContainer(profileView);

        // Runs after profileView is assigned, because it reads that view's heart drawables.
        updateHeartIcon();

        // The voice button shows only when the user has a greeting message.
        if (this.activity.getUserModel().getVoiceGreetingMessage() == null) {
            activity.voicePlayBtn.setVisibility(View.GONE);
        } else {
            activity.voicePlayBtn.setVisibility(View.VISIBLE);
        }

        // The preference section is hidden when there is no preference text. Otherwise the more
        // link appears only past six preferences: seven entries show it, while six hide it.
        if (this.activity.getUserModel().getPreferenceInfo(activity) == null) {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.GONE);
        } else {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.VISIBLE);

            if (this.activity.getUserModel().getPreferences().size() > 6) {
                profileView.findViewById(R.id.profile_more).setVisibility(View.VISIBLE);
            } else {
                profileView.findViewById(R.id.profile_more).setVisibility(View.GONE);
            }

            // The listener is attached even when the link is hidden, and opens the full preference
            // screen.
            profileView.findViewById(R.id.profile_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPreferences();
                }
            });

            ((TextView) profileView.findViewById(R.id.profile_pref_textview)).setText(this.activity.getUserModel().getPreferenceInfo(activity));
        }
    }

    @Override
    public void refresh() {
        // Refresh redoes the main fields, distance and heart icon; grade, rank, star, pin and
        // preferences keep what bind set.
        if (profileView != null) {
            String distance = activity.getUserModel().getLocation();
            String name = activity.getUserModel().getNickname();
            String age = activity.getUserModel().getAgeString(activity);
            AMLocale locale = activity.getUserModel().getLocale();
            profileView.bindProfile(activity, distance, name, age, locale);
            profileView.setDistance(activity.getUserModel().getDistance(activity));
            updateHeartIcon();
        } else {
            // Falls back to a full bind when none has run yet.
            bind();
        }

        // Runs on both branches, so the voice button follows a greeting that was added or removed
        // since the last bind.
        if (this.activity.getUserModel().getVoiceGreetingMessage() == null) {
            activity.voicePlayBtn.setVisibility(View.GONE);
        } else {
            activity.voicePlayBtn.setVisibility(View.VISIBLE);
        }
    }
}
