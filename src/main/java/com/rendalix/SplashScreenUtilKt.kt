/*
 * Bounds the splash screen's stay by time measured from when this condition is installed: the
 * splash is held through the first minDuration milliseconds, released once maxDuration passes, and
 * keepCondition decides in between.
 */
@file:JvmName("SplashScreenUtilKt")

package com.rendalix

import android.util.Log
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import com.rendalix.SplashScreenUtil.SPLASH_MAX_DURATION
import com.rendalix.SplashScreenUtil.SPLASH_MIN_DURATION
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun SplashScreen.setKeepOnScreenCondition(
    minDuration: Long = SPLASH_MIN_DURATION,
    maxDuration: Long = SPLASH_MAX_DURATION,
    keepCondition: KeepOnScreenCondition = KeepOnScreenCondition { false },
) {
    val startTime = System.currentTimeMillis()

    this.setKeepOnScreenCondition {
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.v(
            "KeepOnScreenCondition",
            "elapsed=${elapsedTime.toDuration(DurationUnit.MILLISECONDS)}"
        )
        // The timeout is tested first, so it wins if maxDuration is below minDuration. With the
        // defaults, a check at 150 ms keeps the splash, one at 1,000 ms asks keepCondition, and
        // one at 3,001 ms releases it.
        when {
            elapsedTime > maxDuration -> false // after timeout
            elapsedTime <= minDuration -> true // minimum screen displaying
            else -> keepCondition.shouldKeepOnScreen()
        }
    }
}
