/*
 * Shows the signed-in user's own profile inside a ProfileActivity. bind wires one click listener
 * to the image, background and description edit buttons and to the profile image. It then builds a
 * ProfileMyMale view from the activity's UserModel and the session user and adds it to the
 * activity container. Clicks go through onEditClick, which opens an edit screen, a notice followed
 * by the image-change dialog, or the image viewer. Once bind has created the view, refresh updates
 * its text fields in place; before that, it falls back to a full bind.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.honey.yeobo.R;
import com.weltalio.model.ImageDetail;
import com.weltalio.ui.activity.FirstGreetingActivity;
import com.weltalio.ui.activity.FragmentContextActivity;

import java.util.Arrays;

import app.config.DefaultProfileImages;
import app.dialog.PurchasePinFragment;
import app.model.EntryPoint;
import app.model.EntryType;

import session.AppSession;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyMale;
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

public class MyProfilePresenter extends ProfilePresenter {
    /**
     * A second reference to the same activity the base class keeps privately, so this subclass can
     * reach the activity's widgets and user model.
     */
    private ProfileActivity activity;
    /**
     * Null until bind runs; refresh uses this null to choose between a full bind and an in-place
     * update.
     */
    ProfileMyMale profileView = null;
    /**
     * Built once in the constructor and reused each time it is shown, both after the edit-button
     * notice and when the user taps a default profile image.
     */
    ProfileImageChangeDialog imageChangeDialog;

    public MyProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
        // Maps each chosen option to an activity action: camera capture, gallery pick, or
        // resetting to a default image; an option outside these three cases does nothing.
        this.imageChangeDialog = new ProfileImageChangeDialog(activity, new ProfileImageChangeDialog.ImageChangeListener() {
            @Override
            public void onOptionSelected(ProfileImageChangeDialog.ImageChangeOption option) {
                switch (option) {
                    case Camera:
                        logDebug("camara");
                        activity.openCamera();
                        break;
                    case Gallery:
                        logDebug("gallery");
                        activity.onClickGalleryBtn();
                        break;
                    case Default:
                        logDebug("default");
                        // The Default option always applies the male default image, whatever image
                        // the user currently has.
                        activity.updateProfileImage(DefaultProfileImages.INSTANCE.getDefaultMaleImage());
                        break;
                }
            }
        });
    }

    /**
     * Takes a view only so it fits the OK-button lambda; the view itself is not used.
     */
    private void showImageChangeDialog(View view) {
        imageChangeDialog.show();
    }

    /**
     * Matches the clicked view by identity against the activity's widgets, so only the four views
     * registered in bind do anything and any other view is ignored.
     */
    protected void onEditClick(View v) {
        if (v == activity.profileImgEditBtn) {
            // Changing the photo first shows a one-button notice; the image-change dialog opens
            // only after OK is pressed.
            BasicDialogBuilder
                    .createOneBtn(activity, activity.getString(R.string.dialog_content_gov_notice))
                    .setOKBtnClickListener(view -> showImageChangeDialog(view))
                    .show();
        } else if (v == activity.bgEditBtn) {
            // The background and description screens are started without extras.
            Intent intent = new Intent(activity, ProfileBackgroundImageChangeActivity.class);
            activity.startActivity(intent);
        } else if (v == activity.descEditBtn) {
            Intent intent = new Intent(activity, DescriptionActivity.class);
            activity.startActivity(intent);
        } else if (v == activity.profileImageView) {
            UserModel user = activity.getUserModel();
            // A profile still showing a default image opens the change dialog instead of
            // the viewer; any other image opens the full-screen viewer.
            if (user.getImageUrl().equals(DefaultProfileImages.INSTANCE.getDefaultMaleImage())
                    || user.getImageUrl().equals(DefaultProfileImages.INSTANCE.getDefaultFemaleImage())) {
                this.imageChangeDialog.show();
            } else {
                // The viewer gets a one-element list holding the current image URL, tagged
                // EntryType.MINE rather than the PROFILE_MAIN tag used when viewing other users.
                ImageDetail imageDetail = new ImageDetail(user.getUserId(), user.getNickname(), user.getChatPin(), Arrays.asList(user.getImageUrl()), EntryType.MINE);
                Bundle args = new Bundle();
                // Uses the same bundle key as OtherProfilePresenter when it opens the viewer.
                args.putParcelable("imageDetail", imageDetail);
                FragmentContextActivity.Companion.start(activity, FragmentContextActivity.FragmentType.ImageDetail, args);
            }
        }
    }

    @Override
    public void bind() {
        // A single listener serves all four views; onEditClick tells them apart.
        View.OnClickListener listener = v -> this.onEditClick(v);
        // Besides attaching the listener, setClickListeners makes each of these views visible.
        setClickListeners(listener,
                activity.profileImgEditBtn,
                activity.bgEditBtn,
                activity.descEditBtn,
                activity.profileImageView);
        // An anonymous subclass supplies the view's three actions: the pin purchase fragment, the
        // first-greeting screen and the star purchase dialog.
        profileView = new ProfileMyMale(activity) {
            @Override
            public void onClickPurchasePin() {
                PurchasePinFragment fragment = new PurchasePinFragment(EntryPoint.PROFILE);
                // The activity itself receives the pin purchase callback, just as it is the
                // listener for the star dialog below.
                fragment.setCallback(activity);
                // Shown with a null tag, so the fragment cannot later be looked up by tag.
                fragment.show(activity.getSupportFragmentManager(), null);
            }

            @Override
            public void onClickFirstMsg() {
                activity.startActivity(new Intent(activity, FirstGreetingActivity.class));
            }

            @Override
            public void onClickPurchaseStar() {
                PurchaseStarDialog purchaseStarDialog = new PurchaseStarDialog(activity);
                purchaseStarDialog.setListener(activity);
                purchaseStarDialog.show();
            }
        };

        // Location, nickname, age and locale come from the activity's UserModel, while the pin,
        // star and grade values below come from AppSession's user.
        String distance = activity.getUserModel().getLocation();
        String name = activity.getUserModel().getNickname();
        String age = activity.getUserModel().getAgeString(activity);
        AMLocale locale = activity.getUserModel().getLocale();
        // The pin balance gets a " P" suffix; the star value is shown as formatted, with no
        // suffix.
        profileView.pinValueView.setText(AppSession.getInstance().user.getFormattedPin() + " P");
        profileView.starValueView.setText(AppSession.getInstance().user.getFormattedStar());
        profileView.gradeImageView.setImageDrawable(AppSession.getInstance().user.getGrade().getIconDrawable(activity));
        profileView.gradeTextView.setText(AppSession.getInstance().user.getGrade().getGradeName(activity));
        profileView.gradeTextView.setTextColor(AppSession.getInstance().user.getGrade().getColor());

        // Fills the ranking format string with the ranking number when one exists, and otherwise
        // uses the no-ranking string.
        String rank = activity.getUserModel().hasRanking()
                ? String.format(activity.getString(R.string.ranking), activity.getUserModel().getRanking())
                : activity.getString(R.string.ranking_none);
        profileView.rankTextView.setText(rank);

        profileView.bindProfile(activity, distance, name, age, locale);
        // Each call adds another view to the container, so calling bind twice would stack two
        // profile views.
        this.addToContainer(profileView);
    }

    @Override
    public void refresh() {
        // Updates only the pin and star values and the profile fields; grade and ranking keep
        // whatever bind set.
        if (profileView != null) {
            String distance = activity.getUserModel().getLocation();
            String name = activity.getUserModel().getNickname();
            String age = activity.getUserModel().getAgeString(activity);
            AMLocale locale = activity.getUserModel().getLocale();
            profileView.pinValueView.setText(AppSession.getInstance().user.getFormattedPin() + " P");
            profileView.starValueView.setText(AppSession.getInstance().user.getFormattedStar());
            profileView.bindProfile(activity, distance, name, age, locale);
        } else {
            // A refresh that comes before any bind builds everything.
            bind();
        }
    }
}
