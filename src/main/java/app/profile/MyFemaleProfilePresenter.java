/*
 * Builds and updates the bottom panel of a female member's own profile. bind() wires the edit
 * buttons, creates the bottom view, sets the grade once and then fills values. bindValues() fills
 * the balances from the session's own user and the header from the activity's shown user.
 * refresh() reruns only bindValues() once the view exists.
 */
package app.profile;

import android.content.Intent;

import com.weltalio.ui.activity.FirstGreetingActivity;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyFemale;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.MyPinSettingActivity;
import session.AppSession;

/**
 * Own profile of a female member: the edit buttons of MyProfilePresenter over a bottom view with
 * grade, chat pin and pin balance. The pin row opens the chat pin setting.
 */
public class MyFemaleProfilePresenter extends MyProfilePresenter {
    private final ProfileActivity activity;
    ProfileMyFemale profileView = null;

    public MyFemaleProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bind() {
        setClickListeners(v -> onEditClick(v),
                activity.profileImgEditBtn,
                activity.bgEditBtn,
                activity.descEditBtn,
                activity.profileImageView);
        // The anonymous subclass also routes the view's first-message tap to the greeting screen.
        profileView = new ProfileMyFemale(activity) {
            @Override
            public void onClickPin() {
                activity.startActivity(new Intent(activity, MyPinSettingActivity.class));
            }

            @Override
            public void onClickFirstMsg() {
                activity.startActivity(new Intent(activity, FirstGreetingActivity.class));
            }
        };
        UserModel user = AppSession.getInstance().user;
        // The grade is drawn only here, so refresh() leaves it as it was first shown.
        profileView.gradeImageView.setImageDrawable(user.getGrade().getIconDrawable(activity));
        profileView.gradeTextView.setText(user.getGrade().getGradeName(activity));
        profileView.gradeTextView.setTextColor(user.getGrade().getColor());
        bindValues();
        this.addToContainer(profileView);
    }

    private void bindValues() {
        UserModel user = AppSession.getInstance().user;
        // Balances get a " P" suffix; a chat pin of 30 shows as "30 P".
        profileView.pinValueView.setText(user.getFormattedPin() + " P");
        profileView.chatPinTextView.setText(user.getChatPin() + " P");
        UserModel shown = activity.getUserModel();
        profileView.bindProfile(activity, shown.getLocation(), shown.getNickname(), shown.getAgeString(activity), shown.getLocale());
    }

    @Override
    public void refresh() {
        // profileView serves as the bound flag. When it is null, bind() has not run, so a refresh
        // does the full build. Otherwise only the values are redrawn and no second view is added
        // to the container.
        if (profileView != null) {
            bindValues();
        } else {
            bind();
        }
    }
}
