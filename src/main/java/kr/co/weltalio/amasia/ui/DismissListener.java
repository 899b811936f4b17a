/*
 * Closes the given preference screen when the review dialog reports either cancel or submit, so
 * both outcomes end the same way.
 */
package kr.co.weltalio.amasia.ui;

import app.dialog.FemaleReviewDialog;

class DismissListener implements FemaleReviewDialog.ReviewListener {
    final OtherPreferenceActivity activity;

    DismissListener(OtherPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onSubmitted() {
        activity.finish();
    }
}
