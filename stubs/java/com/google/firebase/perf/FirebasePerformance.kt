// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves here.
// Only the members the app calls: getInstance(), newTrace(name) and the `Firebase.performance` extension.
package com.google.firebase.perf

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace

/**
 * Hands out named [Trace]s. The stand-in keeps traces on the device: each one logs its duration
 * when stopped instead of sending it to the Firebase console.
 */
class FirebasePerformance private constructor() {

    /**
     * Nothing here reads this flag, so traces still log when it is false; the library stops
     * collecting then.
     */
    @Volatile
    var isPerformanceCollectionEnabled: Boolean = true

    fun newTrace(traceName: String): Trace = Trace.create(traceName)

    companion object {
        private val default by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = default
    }
}

/** Returns the [FirebasePerformance] instance of the default app, like firebase-perf's ktx extension. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
