/*
 * Every LoadingWatcher member is forwarded unchanged, so the state, the timestamp and the wrapped
 * blocks all belong to the inner watcher. This class adds only the Closeable side, so an owner can
 * register it for closing and still use it as the watcher.
 */
package com.rendalix.utils.loading_watcher

import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow

/** Delegates to [loadingWatcher] and runs [closeable] when closed. */
class CloseableLoadingWatcher(
    private val loadingWatcher: LoadingWatcher,
    private val closeable: Closeable,
) : LoadingWatcher, Closeable {
    override val isLoading: Boolean
        get() = loadingWatcher.isLoading

    override fun notifyState(isLoading: Boolean) {
        loadingWatcher.notifyState(isLoading)
    }

    override fun isLoadingState(): StateFlow<Boolean> =
        loadingWatcher.isLoadingState()

    override fun getCompletedTimestamp(): Long? =
        loadingWatcher.getCompletedTimestamp()

    /**
     * Neither closes nor resets the inner watcher; only the given closeable runs.
     */
    override fun close() {
        closeable.close()
    }

    override fun <R> wrap(block: () -> R): R =
        loadingWatcher.wrap(block)

    override suspend fun <R> wrapSuspend(callback: suspend () -> R): R =
        loadingWatcher.wrapSuspend(callback)
}
