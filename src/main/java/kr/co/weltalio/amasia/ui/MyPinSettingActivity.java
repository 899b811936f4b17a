/*
 * Screen for choosing a chat pin value between the session user's profileMin and profileMax with a
 * SeekBar that moves in steps of 10. The current pin comes from the session user, and savedPin
 * records the value last stored so that saving an unchanged value skips the network. The OK button
 * calls savePin, which sends the new value through updateUserInfo and, on a response, updates the
 * session user and savedPin. A change confirmation toast is shown, or the caller's Runnable is run
 * instead.
 */
package kr.co.weltalio.amasia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.log.ScreenTracker;

import session.AppSession;

import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSquareTextView;

import app.model.ScreenName;

import retrofit2.Response;

public class MyPinSettingActivity extends AMActivity {
    private int pin = 100;
    private final int defaultPin = 100;
    /**
     * Field initializers run at construction, so the session user must already be loaded before
     * this activity is created.
     */
    private final int maxPin = AppSession.getInstance().user.profileMax;
    private final int minPin = AppSession.getInstance().user.profileMin;
    /**
     * Last value known to be stored; compared against pin so an unchanged value triggers no
     * request.
     */
    private int savedPin;

    @BindView(R.id.sub_title_textview)
    TextView subTitleTextView;
    @BindView(R.id.default_pin_textview)
    TextView defaultPinTextView;
    @BindView(R.id.pin_textview)
    AMSquareTextView pinTextView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.minTextView)
    TextView minTextView;
    @BindView(R.id.maxTextView)
    TextView maxTextView;
    @BindView(R.id.all_btn)
    RelativeLayout allBtn;
    @BindView(R.id.header)
    LovetingWhiteHeader header;

    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_pin_setting);
        toast = Toast.makeText(this, getString(R.string.change_ok), Toast.LENGTH_SHORT);

        pin = AppSession.getInstance().user.getChatPin();
        // A stored pin below the minimum is replaced by 100; a value above the maximum is kept as
        // is.
        if (pin < minPin)
            pin = defaultPin;

        showPinText();

        String title = getString(R.string.pin_setting_default_title);
        String subTitle = getString(R.string.pin_setting_default_info);
        header.setTitle(title);
        subTitleTextView.setText(subTitle);
        defaultPinTextView.setVisibility(View.INVISIBLE);

        minTextView.setText("" + minPin);
        maxTextView.setText("" + maxPin);
        findViewById(R.id.ok_btn).setOnClickListener(v -> onOkClicked(v));

        // 저장된 핀 값을 기준으로 처리되어야 한다.
        savedPin = pin;
        // The SeekBar runs from 0 to maxPin - minPin, so progress is an offset from minPin.
        seekBar.setMax(maxPin - minPin);
        seekBar.setProgress(pin - minPin);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.instance.logScreenView(ScreenName.CHANGE_CHAT_PIN);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Progress is rounded down to a multiple of 10 and shifted by minPin. For example, with
        // minPin 50 and progress 37, 37 - 7 = 30 and pin becomes 80. Any progress value fires
        // this, whether or not the user moved the bar.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 10단위로 끊어서 처리
            pin = progress - (progress % 10);
            pin = pin + minPin;
            debugLog(String.valueOf(progress) + "," + pin);
            showPinText();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private void onOkClicked(View v) {
        // 여기서 api 호출
        savePin(null);
    }

    private void showPinText() {
        String format = getString(R.string.multimsg_pin2);
        String pinTxt = String.format(format, pin);
        pinTextView.setText(pinTxt);
    }

    /**
     * runnable may be null; when an update succeeds, a null runnable shows the toast and a
     * non-null one is run instead. An unchanged pin always just shows the toast.
     */
    public void savePin(final Runnable runnable) {
        RequestParams param = new RequestParams();
        param.put("chatPin", pin);

        if (pin == savedPin) {
            toast.show();
        } else {
            ApiClient.instance.getApi(this).updateUserInfo(AppSession.getInstance().user.getUserId(), param.build()).enqueue(new ApiCallback(this) {
                @Override
                public void onResponse(Response response) {
                    AppSession.getInstance().user.setChatPin(pin);;
                    savedPin = pin;
                    if (runnable == null)
                        toast.show();
                    else
                        runnable.run();
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }
}
