package util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming less than MIN_CLICK_INTERVAL ms after the last one
 * it passed on, so a double tap opens a dialog or screen only once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;

    // Starts one interval back, so the first click always counts, however soon after boot it comes.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
