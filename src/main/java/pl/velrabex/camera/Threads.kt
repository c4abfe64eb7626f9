/*
 * A guard that fails fast when code meant for the main thread runs on another one.
 */
package pl.velrabex.camera

import android.os.Looper

/**
 * Thread checks for the camera views, whose controller may only be touched on the main thread.
 */
object Threads {

    /** Throws IllegalStateException when not called on the main (UI) thread. */
    @JvmStatic
    fun checkMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such a thread also fails this
        // check.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Not in application's main thread: ${Thread.currentThread().name}"
        }
    }
}
