/*
 * Binds a YourVoiceMessageViewHolder to its item view. The constructor looks up each view by id
 * under the given root and loads colours, drawables and strings from that root's context, writing
 * them straight into the holder's fields. The holder's bind reads these fields, so this
 * constructor has to run first. unbind clears the view references and may be called only once per
 * binding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourVoiceMessageViewHolder_ViewBinding implements Unbinder {

	private YourVoiceMessageViewHolder target;

	@UiThread
	public YourVoiceMessageViewHolder_ViewBinding(YourVoiceMessageViewHolder target, View source) {
		// Kept so unbind can reach the holder; it is set to null afterwards to mark the binding as
		// cleared.
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view is of another type,
		// naming the quoted field in the message. A layout lacking any of these eight ids
		// therefore fails here.
		target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
		target.micImageView = Utils.findRequiredViewAsType(source, R.id.mic_imageview, "field 'micImageView'", ImageView.class);
		target.waveImageView = Utils.findRequiredViewAsType(source, R.id.wave_imageview, "field 'waveImageView'", ImageView.class);
		target.voiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.voice_time_textview, "field 'voiceTimeTextView'", TextView.class);
		target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_textview, "field 'hintTextView'", TextView.class);
		target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);
		// Colours and drawables go through ContextCompat with the view's context, so they resolve
		// against its theme; strings only need the Resources.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.offColor = ContextCompat.getColor(context, R.color.greyish_brown);
		target.endColor = ContextCompat.getColor(context, R.color.text_distance);
		target.onColor = ContextCompat.getColor(context, R.color.on_color);
		target.readyIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_play);
		target.playingIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_on);
		target.muteIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_mute_off);
		target.endIcon = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_stop);
		target.waveOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave);
		target.waveOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_voice_soundwave_on);
		target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
		target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
		target.readyText = res.getString(R.string.chat_room_voice_hint_ready);
		target.playingText = res.getString(R.string.chat_room_voice_hint_playing);
		target.muteText = res.getString(R.string.chat_room_voice_hint_mute);
		target.endText = res.getString(R.string.chat_room_voice_hint_end);
	}

	@Override
	@CallSuper
	public void unbind() {
		YourVoiceMessageViewHolder target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only the eight views are cleared; the colours, drawables and strings stay on the holder.
		target.profileImageView = null;
		target.timeTextView = null;
		target.nameTextView = null;
		target.micImageView = null;
		target.waveImageView = null;
		target.voiceTimeTextView = null;
		target.hintTextView = null;
		target.autoDeleteImageView = null;
	}
}
