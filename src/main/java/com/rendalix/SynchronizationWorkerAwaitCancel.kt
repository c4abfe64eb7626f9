/*
 * Cancels the held future when invoked, ignoring the cause and never interrupting a running task.
 */
package com.rendalix

import com.google.common.util.concurrent.ListenableFuture

class SynchronizationWorkerAwaitCancel(
    private val future: ListenableFuture<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
