package app.log

import android.os.Handler
import android.os.Looper

/**
 * Calls its listener on the main thread after delayInSeconds, and again at that interval while
 * isLoop is set, until stop.
 */
class RepeatingTimer(
    private val listener: TickListener,
    private val delayInSeconds: Int = 5,
    private val isLoop: Boolean = false
) {
    interface TickListener {
        fun onTick()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            listener.onTick()
            if (isLoop) handler.postDelayed(this, delayInSeconds * 1000L)
        }
    }

    fun restart() {
        stop()
        handler.postDelayed(tick, delayInSeconds * 1000L)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
