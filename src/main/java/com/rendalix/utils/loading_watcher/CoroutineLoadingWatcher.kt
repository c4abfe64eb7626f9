/*
 * Exposes the base class's loading state as a throttled StateFlow bound to a CoroutineScope.
 * notifyState launches a coroutine that writes each change into a MutableStateFlow. The public
 * flow throttles that stream with leading and trailing emission, so rapid switches between loading
 * and idle are thinned out before observers see them.
 */
package com.rendalix.utils.loading_watcher

import com.garranor.flowext.ThrottleConfiguration
import com.garranor.flowext.throttleTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class CoroutineLoadingWatcher(
    private val coroutineScope: CoroutineScope,
    throttleTime: Duration = defaultThrottleTime
) : BaseLoadingWatcher() {
    companion object {
        val defaultThrottleTime = 300.milliseconds
    }

    private val _isLoading = MutableStateFlow(false)
    private val isLoadingStateFlow =
        _isLoading
            .throttleTime(
                throttleTime,
                ThrottleConfiguration.LEADING_AND_TRAILING
            )
            .stateIn(
                coroutineScope,
                SharingStarted.Lazily,
                false
            )

    override fun notifyState(isLoading: Boolean) {
        coroutineScope.launch {
            _isLoading.emit(isLoading)
        }
    }

    override fun isLoadingState(): StateFlow<Boolean> = isLoadingStateFlow
}
