/*
 * Shows why the current user's account is restricted, using a SuspendedModel passed in the intent,
 * and offers two actions: opening FeedbackActivity or ending the app process. The texts come from
 * string resources filled with the user's nickname and user ID, the day count and end value, and
 * two free-form messages from the model.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.honey.yeobo.R;

import app.log.ScreenTracker;
import app.model.ScreenName;
import app.ui.binding.UsageRestrictionBinding;

import session.AppSession;

import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity;
import kr.co.weltalio.amasia.model.SuspendedModel;
import kr.co.weltalio.amasia.util.AMActivity;

public class UsageRestrictionActivity extends AMActivity {
    private UsageRestrictionBinding binding;

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();

        binding.usageRestrictionQBtn.setOnClickListener((View view) -> openFeedback(view));

        binding.usageRestrictionShutDownBtn.setOnClickListener((View view) -> exitApp(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UsageRestrictionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBackButtonActionBar(R.string.usage_restriction_title);

        final Intent intent = getIntent();
        // The caller must supply a SuspendedModel under this key; it is used below without a null
        // check.
        final SuspendedModel suspendedInfo = (SuspendedModel) intent.getSerializableExtra("INTENT_SUSPENDED_INFO");

        // The nickname is user input placed into HTML, so it is escaped first
        final String nickname = AppSession.getInstance().user.getNickname();
        final String safeNickname = nickname == null ? null : TextUtils.htmlEncode(nickname);

        // A day count below 10000 uses the variant that shows the days and the until value. A
        // count of 10000 or more shows fixed text and hides the sixth info line and the question
        // button, so feedback is reachable only in the first case.
        if (suspendedInfo.getDay() < 10000) {
            // Only info1 goes through Html.fromHtml, so its format string may carry markup; info2
            // is set as plain text.
            binding.usageRestrictionInfo1.setText(Html.fromHtml(String.format(
                    getString(R.string.usage_restriction_info1_2),
                    safeNickname,
                    AppSession.getInstance().user.getUserId())));
            binding.usageRestrictionInfo2.setText(String.format(
                    getString(R.string.usage_restriction_info2_2),
                    suspendedInfo.getDay(),
                    suspendedInfo.getUntil()));
        } else {
            binding.usageRestrictionInfo1.setText(Html.fromHtml(String.format(
                    getString(R.string.usage_restriction_info1_1),
                    safeNickname,
                    AppSession.getInstance().user.getUserId())));
            binding.usageRestrictionInfo2.setText(getString(R.string.usage_restriction_info2_1));

            binding.usageRestrictionInfo6.setVisibility(View.GONE);
            binding.usageRestrictionQBtn.setVisibility(View.GONE);
        }

        binding.usageRestrictionInfo4.setText(suspendedInfo.getMessage1());
        binding.usageRestrictionInfo5.setText(suspendedInfo.getMessage2());
    }

    @Override
    protected void onResume() {
        super.onResume();

        ScreenTracker.INSTANCE.logScreenView(ScreenName.BLOCK);
    }

    // Actions

    private void openFeedback(View view) {
        Intent i = new Intent(this, FeedbackActivity.class);
        startActivity(i);
    }

    private static void exitApp(View view) {
        // Ends the whole process with status 0, not just this activity, so any other activities in
        // the app go with it.
        System.exit(0);
    }
}
