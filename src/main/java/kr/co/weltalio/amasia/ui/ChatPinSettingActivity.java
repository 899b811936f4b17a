/*
 * Picks a chat room's pin on a seek bar bounded by the session user's profileMin and profileMax
 * and saves it through ChatPinUpdateUseCase. The room and the starting pin come from the extras
 * that newIntent sets. Seek bar progress counts from zero, so it is always the pin minus the
 * minimum. Saving an unchanged pin just closes the screen; otherwise the use case's value goes
 * back as the result, and a failure goes to handleFailure while the screen stays open.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;

import app.ui.binding.PinSettingBinding;
import app.usecase.ChatPinUpdateUseCase;
import kotlin.Unit;
import kr.co.weltalio.amasia.util.AMActivity;
import session.AppSession;

/**
 * Sets the pin of one chat room. The new pin goes back to the chat screen as INTENT_PIN.
 */
public class ChatPinSettingActivity extends AMActivity {
    private static final String EXTRA_NICKNAME = "INTENT_PIN_NICKNAME";
    private static final String EXTRA_CHANNEL_ID = "INTENT_PIN_CHANNEL_ID";
    private static final String EXTRA_PIN = "INTENT_PIN";

    ChatPinUpdateUseCase chatPinUpdateUseCase;

    private PinSettingBinding binding;
    /**
     * Both bounds are read once, from the session user, when the activity object is built; the
     * seek bar range and the labels depend on them.
     */
    private final int maxPin = AppSession.getInstance().user.profileMax;
    private final int minPin = AppSession.getInstance().user.profileMin;
    private int savedPin;
    private int pin;

    public static Intent newIntent(Context context, String nickname, String channelId, int pin) {
        return new Intent(context, ChatPinSettingActivity.class)
                .putExtra(EXTRA_NICKNAME, nickname)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_PIN, pin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalApplication.getInstance().getAppComponent().inject(this);
        binding = PinSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra the pin starts at the minimum.
        savedPin = getIntent().getIntExtra(EXTRA_PIN, minPin);
        pin = savedPin;
        binding.header.setTitle(getString(R.string.pin_setting_default_title));
        binding.subTitleTextView.setText(getIntent().getStringExtra(EXTRA_NICKNAME));
        binding.defaultPinTextView.setVisibility(View.INVISIBLE);
        binding.minTextView.setText(String.valueOf(minPin));
        binding.maxTextView.setText(String.valueOf(maxPin));
        showPinText();

        // With a minimum of 100 and a maximum of 500, progress runs from 0 to 400.
        binding.seekBar.setMax(maxPin - minPin);
        binding.seekBar.setProgress(pin - minPin);
        // The listener is attached after the initial progress is set, so the starting pin keeps
        // its exact value even when it is not on a step of 10.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // For example, progress 37 with a minimum of 100 gives 37 - 7 + 100 = 130.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Steps of 10 pins above the minimum.
                pin = progress - (progress % 10) + minPin;
                showPinText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.okButton.setOnClickListener(v -> savePin());
    }

    private void showPinText() {
        binding.pinTextView.setText(String.format(getString(R.string.multimsg_pin2), pin));
    }

    private void savePin() {
        // Any drag, even one that ends back at the start, rounds the pin, so only an untouched or
        // matching pin skips the request.
        if (pin == savedPin) {
            finish();
            return;
        }
        chatPinUpdateUseCase.executeWith(new ChatPinUpdateUseCase.ChatPinUpdateRequest(
                getIntent().getStringExtra(EXTRA_CHANNEL_ID), savedPin, pin), result -> {
            result.fold(failure -> {
                handleFailure((Exception) failure);
                return Unit.INSTANCE;
            }, changed -> {
                // The result carries the pin the use case returns, cast to int, rather than the
                // local pin.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PIN, (int) changed));
                finish();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
