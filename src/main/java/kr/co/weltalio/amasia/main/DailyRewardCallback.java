/*
 * Handles the reply to the language-sync request that MainActivity.updateLanguage sends. Success
 * and failure both set the activity's langSyncPending flag again, so the next onResume sends one
 * more sync. Only a success asks rewardRequests for the daily reward. A returned reward adds its
 * dayPin to the pin of both user copies, stores the server time as the last login and shows a
 * one-button notice. The notice text depends on gender and on the grade the user held when the
 * reply arrived.
 */
package kr.co.weltalio.amasia.main;

import app.usecase.BaseUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.weltalio.model.DailyReward;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

import kotlin.Unit;

import session.AppSession;

/**
 * Reaches into package-private MainActivity fields, so it has to stay in the same package as the
 * activity.
 */
class DailyRewardCallback extends ApiCallback {

    final MainActivity mainActivity;

    DailyRewardCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(Response response) {
        // The grade is read here, before the asynchronous reward call, and passed into the lambda,
        // so the notice shows the grade from the moment the sync reply arrived.
        Grade gradeKind = mainActivity.session.getUser().getGrade();

        mainActivity.rewardRequests.executeWith(
                new BaseUseCase.None(),
                result -> runRewardTask(gradeKind, (Result) result)
        );

        // Set after the reward request is queued rather than when it finishes, so a resume can
        // start a new sync while the reward is still pending.
        MainActivity.setLangSyncPending(mainActivity, true);
    }

    @Override
    public void onFailure(Throwable err) {
        MainActivity.setLangSyncPending(mainActivity, true);
    }

    /**
     * Used as a Kotlin function, so it returns null in place of Unit. Errors go to a handler that
     * drops them, and a DailyReward goes to applyDailyReward.
     */
    private Unit runRewardTask(Grade gradeKind, Result result) {
        result.fold(
                e -> ignoreRewardError((Exception) e),
                dto -> applyDailyReward(gradeKind, (DailyReward) dto)
        );
        return null;
    }

    private static Object ignoreRewardError(Exception error) {
        return null;
    }

    private Object applyDailyReward(Grade gradeKind, DailyReward dailyReward) {
        // This flag is set before any dialog is built, so it is on even when showing the notice
        // fails.
        mainActivity.session.setHasChatroomGovToast(true);

        // The same dayPin is added to the AppSession user here and to the UserPrefs user below.
        // With a stored pin of 30 and a dayPin of 5, each copy ends at 35.
        AppSession.getInstance().user.setPin(
                AppSession.getInstance().user.getPin() + dailyReward.getDayPin()
        );
        AppSession.getInstance().user.setLastLoggedInTime(dailyReward.getServerTime());

        UserModel user = mainActivity.session.getUser();
        user.setPin(user.getPin() + dailyReward.getDayPin());
        user.setLastLoggedInTime(dailyReward.getServerTime());

        if (mainActivity.session.isUserGenderIsFemale()) {
            BasicDialogBuilder.createOneBtn(
                    mainActivity,
                    String.format(
                            mainActivity.getString(R.string.day_reward_notice_f),
                            Integer.valueOf(dailyReward.getDayPin())
                    )
            ).show();
        } else {
            // GRADE5 gets the shorter text that omits the next grade. Every other grade calls
            // gradeKind.next() and shows the current grade name, dayPin, the next grade name and
            // getNextGradePin, in that order.
            String message = (gradeKind == Grade.GRADE5)
                    ? String.format(
                    mainActivity.getString(R.string.day_reward_notice_m2),
                    Integer.valueOf(dailyReward.getDayPin())
            )
                    : String.format(
                    mainActivity.getString(R.string.day_reward_notice_m),
                    gradeKind.getGradeName(mainActivity),
                    Integer.valueOf(dailyReward.getDayPin()),
                    gradeKind.next().getGradeName(mainActivity),
                    Integer.valueOf(dailyReward.getNextGradePin())
            );
            BasicDialogBuilder.createOneBtn(mainActivity, message).show();
        }
        return null;
    }
}
