package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMAsyncTask {

    // Runs the task on the main thread after delayMillis.
    public static void after(Context context, long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
