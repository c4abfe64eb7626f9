/*
 * Holds the default throttle window and a throttle() extension that wraps a click listener in the
 * decorator.
 */
@file:JvmName("OnClickListenerThrottleDecoratorKt")

package pl.velrabex.util.view

import android.view.View

val defaultThrottleTimeMillis = 500L

fun View.OnClickListener.throttle(millis: Long = defaultThrottleTimeMillis) =
        OnClickListenerThrottleDecorator(millis, this)
