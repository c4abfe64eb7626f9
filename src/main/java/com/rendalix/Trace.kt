/*
 * Times a block with three nested wrappers: an outer Timber verbose log of its duration, then a
 * Firebase Performance trace, then an innermost Android trace section. Each wrapper returns the
 * block's value. The Firebase and Android wrappers end their trace in finally, so they close even
 * when the block throws.
 */
package com.rendalix

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance

import kotlin.time.measureTimedValue

import timber.log.Timber

fun <T> trace(name: String, block: () -> T): T {
    return traceWithLog(name) {
        traceWithFirebase(name) {
            traceWithAndroid(name, block)
        }
    }
}

fun <T> traceWithAndroid(sectionName: String, function: () -> T): T {
    android.os.Trace.beginSection(sectionName)
    return try {
        function()
    } finally {
        android.os.Trace.endSection()
    }
}

fun <T> traceWithFirebase(name: String, function: Trace.() -> T): T {
    val trace = Firebase.performance.newTrace(name)
    trace.start()
    return try {
        trace.function()
    } finally {
        trace.stop()
    }
}

/**
 * The log line is written only when the block returns normally, since an exception propagates out
 * of measureTimedValue.
 */
fun <T> traceWithLog(name: String, block: () -> T): T {
    val value = measureTimedValue {
        block()
    }

    Timber.v("Measurement[$name] duration=${value.duration}")
    return value.value
}
