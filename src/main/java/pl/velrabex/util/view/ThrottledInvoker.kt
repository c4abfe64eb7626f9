/*
 * Runs an action at most once per window, returning 0 when it ran, else the milliseconds left to
 * wait.
 */
package pl.velrabex.util.view

import android.os.SystemClock

class ThrottledInvoker(val millis: Long = defaultThrottleTimeMillis) {

    /**
     * Starting at 0 lets the first call always run, since elapsed realtime is never negative.
     */
    private var threshold = 0L

    fun tryRun(action: Runnable): Long {
        if (SystemClock.elapsedRealtime() < threshold) {
            return threshold - SystemClock.elapsedRealtime()
        }

        threshold = SystemClock.elapsedRealtime() + millis
        action.run()
        return 0L
    }
}
