/*
 * Shows a received voice message in the chat room. bind fills in the sender's time, nickname and
 * profile picture, and a tap on the picture opens ProfileActivity with the sender's id. It then
 * calls updateVoiceState, which writes the clip length and sets the mic icon, wave image, time
 * colour, hint text and auto-delete icon to match the message's voice status. The views, colours,
 * drawables and strings used here are assigned by YourVoiceMessageViewHolder_ViewBinding's
 * constructor.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import chat.BaseMessageViewHolder;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * 상태별로 아이콘과 텍스트가 다르게 나온다
 * 음성 길이가 표시된다.
 */

public class YourVoiceMessageViewHolder extends BaseMessageViewHolder {

    @BindView(R.id.profile_imageview) GradeImageView profileImageView;
    @BindView(R.id.time_textview) TextView timeTextView;
    @BindView(R.id.name_textview) TextView nameTextView;
    @BindView(R.id.mic_imageview) ImageView micImageView;
    @BindView(R.id.wave_imageview) ImageView waveImageView;
    @BindView(R.id.voice_time_textview) TextView voiceTimeTextView;
    @BindView(R.id.hint_textview) TextView hintTextView;
    @BindView(R.id.auto_delete_imageview) ImageView autoDeleteImageView;

    /**
     * Time text colours: offColor for READY, onColor for PLAYING and MUTE, endColor for EXPIRED.
     */
    @BindColor(R.color.greyish_brown) int offColor;
    @BindColor(R.color.text_distance) int endColor;
    @BindColor(R.color.on_color) int onColor;

    /**
     * Icons chosen per voice status in updateVoiceState; autoDeleteOff is used only for EXPIRED,
     * and autoDeleteOn for the other three statuses.
     */
    @BindDrawable(R.drawable.icon_chatroom_voice_play) Drawable readyIcon;
    @BindDrawable(R.drawable.icon_chatroom_voice_mute_on) Drawable playingIcon;
    @BindDrawable(R.drawable.icon_chatroom_voice_mute_off) Drawable muteIcon;
    @BindDrawable(R.drawable.icon_chatroom_voice_stop) Drawable endIcon;
    @BindDrawable(R.drawable.icon_chatroom_voice_soundwave) Drawable waveOff;
    @BindDrawable(R.drawable.icon_chatroom_voice_soundwave_on) Drawable waveOn;
    @BindDrawable(R.drawable.icon_chatroom_bottommenu_autodelete_on) Drawable autoDeleteOn;
    @BindDrawable(R.drawable.icon_chatroom_bottommenu_autodelete) Drawable autoDeleteOff;

    /**
     * Hint texts, one per voice status, shown in hintTextView.
     */
    @BindString(R.string.chat_room_voice_hint_ready) String readyText;
    @BindString(R.string.chat_room_voice_hint_playing) String playingText;
    @BindString(R.string.chat_room_voice_hint_mute) String muteText;
    @BindString(R.string.chat_room_voice_hint_end) String endText;

    public YourVoiceMessageViewHolder(View view) {
        super(view);
    }

    /**
     * These three getters hand the name, profile and time views to BaseMessageViewHolder.
     */
    @Override
    public View getNameView() {
        return nameTextView;
    }


    @Override
    public View getProfileView() {
        return profileImageView;
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    private void updateVoiceState(MessageModel message) {

        // Converts milliseconds to whole seconds, rounding up, then clamps the result to 0–30:
        // 4200 ms gives 5, 45000 ms gives 45 and is cut to 30, and a negative length gives 0.
        int time = (int)Math.ceil(message.getVoiceTime()/1000.0);
        if (time > 30)
            time = 30;
        if (time < 0)
            time = 0;


        // Pads to two digits so the label reads 00:SS, e.g. 5 becomes "00:05" and 30 becomes
        // "00:30".
        String left;
        if (time >= 10) {
            left = String.valueOf(time);
        } else {
            left = "0" + String.valueOf(time);
        }
        voiceTimeTextView.setText("00:"+left);

        // Each case sets every status-dependent view, and a status not listed here leaves them as
        // they were. EXPIRED also overwrites the length just written with 00:00.
        switch (message.getVoiceStatus()) {
            case READY:
                micImageView.setImageDrawable(readyIcon);
                waveImageView.setImageDrawable(waveOff);
                voiceTimeTextView.setTextColor(offColor);
                hintTextView.setText(readyText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;
            case PLAYING:
                micImageView.setImageDrawable(playingIcon);
                waveImageView.setImageDrawable(waveOn);
                voiceTimeTextView.setTextColor(onColor);
                hintTextView.setText(playingText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;

            case MUTE:
                micImageView.setImageDrawable(muteIcon);
                waveImageView.setImageDrawable(waveOn);
                voiceTimeTextView.setTextColor(onColor);
                hintTextView.setText(muteText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;

            case EXPIRED:
                micImageView.setImageDrawable(endIcon);
                waveImageView.setImageDrawable(waveOff);
                voiceTimeTextView.setTextColor(endColor);
                hintTextView.setText(endText);
                voiceTimeTextView.setText("00:00");
                autoDeleteImageView.setImageDrawable(autoDeleteOff);
                break;
        }
    }

    @Override
    public void bind(MessageModel message, final UserModel user) {
        timeTextView.setText(message.getFormattedCreatedTime());
        nameTextView.setText(user.getNickname());
        profileImageView.showProfile(user.getImageUrl(), null,  null);
        // The listener captures the user passed to this bind, so a tap opens that user's profile
        // with their id under INTENT_PROFILE_ACTIVITY.
        profileImageView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), ProfileActivity.class);
            intent.putExtra("INTENT_PROFILE_ACTIVITY", user.getUserId());
            view.getContext().startActivity(intent);
        });

        // Visibility is set in both branches so nothing carries over from an earlier bind; which
        // icon shows inside the view is picked later by updateVoiceState.
        if (message.isSetExpired()) {
            autoDeleteImageView.setVisibility(View.VISIBLE);
        } else {
            autoDeleteImageView.setVisibility(View.GONE);
        }

        updateVoiceState(message);
    }
}
