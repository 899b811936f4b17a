/*
 * Passed by ProfileActivity.playVoice as the FemaleReviewDialog listener, holding that activity;
 * its cancel and submit callbacks take no action.
 */
package kr.co.weltalio.amasia.common.profile;

import app.dialog.FemaleReviewDialog;

class ProfileDialogListener implements FemaleReviewDialog.ReviewListener {
    final ProfileActivity profileActivity;

    ProfileDialogListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSubmitted() {

    }
}
