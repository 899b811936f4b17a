/*
 * Exposes LiveData for the terms agreement screen to observe: the chosen terms page, a success
 * signal, three Boolean states and the three summary texts.
 */
package app.device;

import androidx.lifecycle.LiveData;

import app.model.TermsPage;
import kotlin.Unit;

/**
 * What the terms agreement screen observes.
 */
public interface SettingActions {
    LiveData<TermsPage> getTypeLiveData();

    LiveData<Unit> getSuccessLiveData();

    LiveData<Boolean> getToggleLiveData();

    LiveData<Boolean> getSwitchLiveData();

    LiveData<Boolean> getResetLiveData();

    LiveData<String> getTermsSummary();

    LiveData<String> getTermsOptSummary();

    LiveData<String> getMarketingSummary();
}
