package com.rendalix.fragments.check_in.cleanliness

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import kotlin.reflect.KClass

/**
 * Reports the class's simple name, without its package.
 */
fun FirebaseAnalytics.logScreenEvent(screenName: String, clazz: KClass<*>) {
    logScreenEvent(screenName, clazz.java.simpleName)
}

fun FirebaseAnalytics.logScreenEvent(screenName: String, screenClass: String) {
    // Logs one manual screen-view event with both parameters.
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
    }
}
