package com.rendalix

/**
 * An event logged to Firebase Analytics under [getName], with [toParamMap] as its parameters.
 */
abstract class AnalyticsEvent(
    private val eventName: String,
) {
    fun getName(): String = eventName

    abstract fun toParamMap(): Map<String, Any?>
}
