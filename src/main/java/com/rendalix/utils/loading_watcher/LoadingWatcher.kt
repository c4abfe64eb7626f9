package com.rendalix.utils.loading_watcher

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface that keeps track of when loading is happening.
 */
interface LoadingWatcher {

    /**
     * Function that wraps a block to keep track from when it started, and when it finished.
     *
     * @param block: block from which to keep record.
     *
     * @return result from [block]
     */
    fun <R> wrap(block: () -> R): R

    /**
     * Function that wraps a suspend block to keep track from when it started, and when it finished.
     *
     * @param callback: suspend method from which to keep record.
     *
     * @return result from [callback]
     */
    suspend fun <R> wrapSuspend(callback: suspend () -> R): R

    /**
     * Set the internal loading state. Can be accessed through [isLoadingState]
     * @param isLoading: New [Boolean] to update state about.
     */
    fun notifyState(isLoading: Boolean)

    /**
     * Returns true if loading is in progress.
     */
    val isLoading: Boolean

    /**
     * Returns a [StateFlow] of the loading state.
     */
    fun isLoadingState(): StateFlow<Boolean>

    /**
     * Time (SystemClock.elapsedRealtime) at which the last wrapped block finished, or null while
     * none has finished yet.
     */
    fun getCompletedTimestamp(): Long?
}
