/*
 * Shows the screen reached when an ID search finds no accounts. A contact button opens a mail
 * composer to the support address. A confirm button returns to IntroActivity and closes this
 * screen. The explanation text gets the same address through a format string. The click handlers
 * are wired in the configOnClickListener override, which calls the base version first.
 */
package kr.co.weltalio.amasia.account.findAccount;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.FindAccountIdEmptyBinding;

import app.log.ScreenTracker;

import app.model.ScreenName;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.account.IntroActivity;
import kr.co.weltalio.amasia.util.AMActivity;

public class FindAccountIdEmptyActivity extends AMActivity {
    private FindAccountIdEmptyBinding binding;

    private void onContactClicked(final View view){
        // ACTION_SENDTO with a mailto URI asks the system for an email app only; this screen sets
        // no subject or body.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        final Uri data = Uri.parse("mailto:support@mail.example");
        intent.setData(data);
        startActivity(intent);
    }

    private void onConfirmClicked(final View view){
        final Intent intent = new Intent(this, IntroActivity.class);
        // CLEAR_TOP removes screens above an existing IntroActivity, and finish() also closes this
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();

        binding.findIdEmptyContactButton.setOnClickListener(view -> onContactClicked(view));
        binding.findIdEmptySignupButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FindAccountIdEmptyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setBackButtonActionBar(R.string.find_account_id_list_title);

        // The string resource must hold exactly one format placeholder, which the contact address
        // fills.
        binding.explainTextView.setText(String.format(getString(R.string.find_account_Id_empty_info1), "support@mail.example"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.FIND_ID_PW_EMPTY);
    }
}
