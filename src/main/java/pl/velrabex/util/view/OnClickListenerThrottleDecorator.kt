/*
 * Forwards clicks to the wrapped listener via its own ThrottledInvoker, silently dropping any
 * click inside the window after the last forwarded one.
 */
package pl.velrabex.util.view

import android.view.View

class OnClickListenerThrottleDecorator(millis: Long = defaultThrottleTimeMillis,
                                       private val onClickListener: View.OnClickListener)
    : View.OnClickListener {

    private var invoker = ThrottledInvoker(millis)

    override fun onClick(v: View) {
        invoker.tryRun(Runnable {
            onClickListener.onClick(v)
        })
    }
}
