// Stand-in for com.google.firebase:firebase-perf's com.google.firebase.perf.metrics.Trace, which no
// registry serves here. Only the members the app calls: Trace.create(name), start(), stop().
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

/**
 * A named timer. start() takes the start time, stop() measures the elapsed time and logs it
 * (tag "FirebasePerf"). As in firebase-perf, a trace runs once: a second start() or a stop()
 * without start() is ignored with a warning.
 */
class Trace private constructor(val name: String) {

    private var startNanos: Long = NOT_STARTED
    private var stopNanos: Long = NOT_STARTED

    /** Duration in microseconds once stopped, otherwise 0. */
    val durationMicros: Long
        get() = if (startNanos != NOT_STARTED && stopNanos != NOT_STARTED) (stopNanos - startNanos) / 1000 else 0

    @Synchronized
    fun start() {
        if (startNanos != NOT_STARTED) {
            Log.w(TAG, "Trace '$name' has already started, should not start again!")
            return
        }
        // firebase-perf first checks the trace name and whether collection is enabled; this stub
        // checks neither.
        startNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Synchronized
    fun stop() {
        if (startNanos == NOT_STARTED) {
            Log.w(TAG, "Trace '$name' has not been started so unable to stop!")
            return
        }
        if (stopNanos != NOT_STARTED) {
            Log.w(TAG, "Trace '$name' has already stopped, should not stop again!")
            return
        }
        stopNanos = SystemClock.elapsedRealtimeNanos()
        // The trace is only logged here; firebase-perf queues the finished trace for upload.
        Log.d(TAG, "Trace '$name' duration=${durationMicros}us")
    }

    companion object {
        private const val TAG = "FirebasePerf"
        private const val NOT_STARTED = -1L

        @JvmStatic
        fun create(name: String): Trace = Trace(name.trim())
    }
}
