package com.rendalix

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.OnExitAnimationListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import pl.velrabex.util.view.dpToPx

object SplashScreenUtil {
    const val SPLASH_EXIT_ANIM_DURATION = 400L
    const val SPLASH_MAX_DURATION = 3_000L
    const val SPLASH_MIN_DURATION = 200L

    /**
     * Sets a custom splash exit animation on API levels below 31.
     * Nothing is set up when [screen] is null or [duration] is not positive.
     */
    fun setCustomSplashScreenPriorApi31(
        rootView: View,
        screen: SplashScreen?,
        duration: Long = SPLASH_EXIT_ANIM_DURATION,
        listener: OnExitAnimationListener = defaultSplashAnimation(rootView),
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // custom exit animation is only applied below API 31
            return
        }
        if (screen == null) return
        if (duration <= 0) {
            // currently duration is used only on API less than 31
            return // just ignoring set up custom splash
        }
        screen.setOnExitAnimationListener(listener)
    }

    /**
     * Slides the root view up from 16dp to 0 while fading the splash view out, both over the given
     * duration. The splash view is removed only when the fade ends.
     */
    fun defaultSplashAnimation(
        rootView: View,
        duration: Long = SPLASH_EXIT_ANIM_DURATION,
    ) = OnExitAnimationListener { splashProvider ->

        // Create a simple translate up animator on app's rootView
        splashProvider.iconView.translationY = 0f
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearOutSlowInInterpolator()
            this.duration = duration
            addUpdateListener { va ->
                val v = va.animatedValue as Float
                // The value runs from 1 to 0, so the offset shrinks from 16dp to 0. For example,
                // halfway through, 0.5 gives 8dp.
                rootView.translationY = v * 16.dpToPx
            }
        }.start()

        // Create a simple fade out animator on app's surface
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = FastOutSlowInInterpolator()
            this.duration = duration
            addUpdateListener { va ->
                val v = va.animatedValue as Float
                splashProvider.view.alpha = v // fade out
            }
            // The splash view is removed only after the fade finishes, so it stays visible for the
            // whole fade.
            doOnEnd { splashProvider.remove() }
        }.start()
    }
}
