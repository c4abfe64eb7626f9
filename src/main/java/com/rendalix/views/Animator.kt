/*
 * Suspends until an animator finishes and ties the two cancellations together: cancelling the
 * coroutine cancels the animator, and an animator cancelled elsewhere cancels the waiting
 * coroutine.
 */
package com.rendalix.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Animator.awaitEnd() {
    suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation {
            cancel()
        }

        addListener(object : AnimatorListenerAdapter() {
            private var endedSuccessfully = true

            // Android calls onAnimationCancel before onAnimationEnd, so the flag is already set
            // when the end callback runs.
            override fun onAnimationCancel(animation: Animator) {
                endedSuccessfully = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                // The isActive check keeps an already cancelled continuation from being resumed.
                if (cont.isActive) {
                    if (endedSuccessfully) cont.resume(Unit) {} else cont.cancel()
                }
            }
        })
    }
}
