/*
 * Full-screen viewer for one photo message. launch packs the message and sender into the intent,
 * and onCreate reads them back, loads the image with Glide, fills in profile, name and time, and
 * marks the window secure. For a received message with an expiry, a background thread counts
 * autoDeleteSeconds down once a second and finishes the activity at zero. dispatchTouchEvent turns
 * short single taps below the navigation bar into a delayed show/hide of that bar, which a second
 * tap or a drag cancels.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.Calendar;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

/**
 * 사진 메시지 원본 화면
 *
 */
public class ChatPhotoImageActivity extends AMActivity {

	@BindView(R.id.img_navi_bar)
	LinearLayout naviBar;
	@BindView(R.id.photo_imageview)
	PhotoView photoView;
	@BindView(R.id.profile_imageview)
	GradeImageView profileImageView;
	@BindView(R.id.name_textview)
	TextView nameTextView;
	@BindView(R.id.time_textview)
	TextView timeTextView;
	@BindView(R.id.auto_delete_textview)
	TextView autoDeleteTextView;

	/**
	 * Seconds left before the viewer closes itself; the countdown thread decrements it, and
	 * onClickCloseBtn may force it to 0.
	 */
	int autoDeleteSeconds = 10;
	boolean isTimerCancelled = false;
	private Long lastTouchTime = 0l;
	/**
	 * The handler and runnable are non-null only while a tap is waiting out the 200 ms delay, and
	 * they are cleared together.
	 */
	private Runnable pendingHideRunnable = null;
	private Handler pendingHandler = null;

	private int touchDownX = 0, touchUpX = 0;

	/**
	 * onCreate reads both extras back with getSerializableExtra, so these keys must stay in step
	 * with it.
	 */
	public static final void launch(Activity activity, MessageModel messageModel, UserModel userModel) {
		Intent intent = new Intent(activity, ChatPhotoImageActivity.class);
		intent.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", messageModel);
		intent.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", userModel);
		activity.startActivity(intent);
	}

	private void startAutoDeleteCountdown(){
		isTimerCancelled = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// With the start value 10, the loop sleeps ten times, shows 9 down to 0 and then
				// finishes the activity about ten seconds in. An interrupt only cuts one sleep
				// short.
				while(autoDeleteSeconds > 0){
					try{Thread.sleep(1000);}catch(InterruptedException e){e.printStackTrace();}
					autoDeleteSeconds -= 1;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							autoDeleteTextView.setText(String.valueOf(autoDeleteSeconds));
						}
					});
				}

				ChatPhotoImageActivity.this.finish();
			}
		}).start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Touches whose screen Y lies within the navigation bar's height pass straight through, so
		// taps on the bar's own controls do not toggle it.
		int touchLocY = Float.valueOf(event.getRawY()).intValue();
		if(naviBar.getHeight() > touchLocY){
			return super.dispatchTouchEvent(event);
		}

		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				lastTouchTime = Calendar.getInstance().getTimeInMillis();
				touchDownX = Float.valueOf(event.getX()).intValue();
				break;
			case MotionEvent.ACTION_UP:
				touchUpX = Float.valueOf(event.getX()).intValue();
				debugLog("distance: " + Math.abs(touchUpX - touchDownX));

				// A pending toggle means this is a second tap within 200 ms, as in a double tap,
				// so the toggle is cancelled and the bar stays as it is.
				if(pendingHandler != null){
					pendingHandler.removeCallbacks(pendingHideRunnable);
					pendingHandler = null;
					pendingHideRunnable = null;
				}else if(Math.abs(touchUpX - touchDownX) > 150){
					// drag
					if(pendingHandler != null){
						pendingHandler.removeCallbacks(pendingHideRunnable);
						pendingHandler = null;
						pendingHideRunnable = null;
					}
				}else{
					// click, not drag

					long currentTime = Calendar.getInstance().getTimeInMillis();
					// This is how long the finger was down; only presses under 160 ms count as a
					// tap.
					long diff = currentTime - lastTouchTime;

					if(diff < 160){// 한번 터치, 너무 빠른 속도의 더블터치도 제외
						pendingHideRunnable = new Runnable() {
							@Override
							public void run() {
								if(naviBar.getVisibility() == View.VISIBLE){
									naviBar.setVisibility(View.INVISIBLE);
								}else{
									naviBar.setVisibility(View.VISIBLE);
								}

								lastTouchTime = 0l;
								pendingHandler = null;
								pendingHideRunnable = null;
							}
						};

						// The 200 ms delay leaves room for a second tap to cancel the toggle in
						// the branch above. Example: taps released at 0 ms and 150 ms leave the
						// bar unchanged, while a single tap flips it at 200 ms.
						pendingHandler = new Handler();
						pendingHandler.postDelayed(pendingHideRunnable, 200);
						break;
					}
				}

				break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		onClickCloseBtn();
	}

	@OnClick(R.id.close_btn)
	void onClickCloseBtn(){
		// When isTimerCancelled is set, zeroing the counter makes the countdown loop end after its
		// current sleep and finish the activity, and the counter is hidden; otherwise the activity
		// closes at once.
		if(isTimerCancelled){
			autoDeleteSeconds = 0;
			autoDeleteTextView.setVisibility(View.GONE);
		}else{
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		hideStatusBar();
		hideActionBar();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_photo_image);
		// FLAG_SECURE keeps the photo out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,  WindowManager.LayoutParams.FLAG_SECURE);

		MessageModel messageModel = (MessageModel)getIntent().getSerializableExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA");
		UserModel userModel = (UserModel)getIntent().getSerializableExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA");

		Glide.with(this).load(messageModel.getMessage()).into(photoView);
		profileImageView.showProfile(userModel.getImageUrl(), null, null);
		nameTextView.setText(userModel.getNickname());
		timeTextView.setText(messageModel.getFormattedFullCreatedDay());

		// Only a received message with an expiry starts the countdown; the user's own photos and
		// non-expiring ones just hide the counter.
		if(!messageModel.isMy() && messageModel.isSetExpired()){
			startAutoDeleteCountdown();
		}else{
			autoDeleteTextView.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		ScreenTracker.INSTANCE.logScreenView(ScreenName.CHATROOM_IMAGE_DETAIL);
	}

}
