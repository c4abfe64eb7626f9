/*
 * Delivers a ListenableFuture's outcome to a suspended coroutine: a value resumes the
 * continuation, cancellation cancels it, and any other failure resumes it with an exception.
 */
package com.rendalix

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SynchronizationWorkerAwaitRunnable(
    private val continuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<Any?>
) : Runnable {
    override fun run() {
        try {
            continuation.resume(future.get())
        } catch (e: Throwable) {
            // get wraps task failures in ExecutionException, so the coroutine receives the
            // underlying cause; e itself is used when it carries no cause.
            val cause = e.cause ?: e
            if (e is CancellationException) {
                continuation.cancel(cause)
            } else {
                continuation.resumeWithException(cause)
            }
        }
    }
}
