package kr.co.weltalio.amasia.util;

import android.content.Context;

import com.honey.yeobo.R;
import com.weltalio.model.RewardEvent;

import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

/**
 * Decides whether the completion popup of the running reward event is due: only while the event
 * runs, and once, until updateReward records it as shown.
 */
public class RewardChecker {

    private static final String PREF_REWARD_EVENT_COMPLETE = "PREF_REWARD_EVENT_COMPLETE";

    private final RewardEvent rewardEvent;

    public RewardChecker(RewardEvent rewardEvent) {
        this.rewardEvent = rewardEvent;
    }

    public boolean isNeedCompletePopup() {
        return rewardEvent != null && rewardEvent.isDoing()
                && !AmasiaPreferences.getInstance().getBoolean(PREF_REWARD_EVENT_COMPLETE);
    }

    public BasicDialog getCompleteDialog(Context context) {
        return BasicDialogBuilder.createOneBtn(
                context, context.getString(R.string.reward_event_complete, String.valueOf(rewardEvent.getPin())));
    }

    public void updateReward() {
        AmasiaPreferences.getInstance().setBoolean(PREF_REWARD_EVENT_COMPLETE, true);
    }
}
