/*
 * Ties flow collection to Android lifecycles. launchWithLifecycle collects only while the
 * lifecycle is at least minActiveState, running in the lifecycle's coroutine scope, and the owner
 * variant forwards to it. The ViewModel helpers share the flow, or hold its latest value, in
 * viewModelScope, and by default stop upstream five seconds after the last subscriber leaves.
 */
package pl.velrabex.util.kotlin.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

fun SharingStarted.Companion.androidDefault(timeout: Long = Long.MAX_VALUE): SharingStarted {
    // Upstream stops 5000 ms after the last subscriber leaves. The replay cache resets after
    // timeout, and with the Long.MAX_VALUE default it never expires.
    return WhileSubscribed(stopTimeoutMillis = 5000L, replayExpirationMillis = timeout)
}

fun <T> Flow<T>.launchWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: State = State.STARTED,
): Job {
    return flowWithLifecycle(lifecycle, minActiveState).launchIn(lifecycle.coroutineScope)
}

fun <T> Flow<T>.launchWithLifecycleOwner(
    lifecycleOwner: LifecycleOwner,
    minActiveState: State = State.STARTED,
): Job {
    return launchWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
}

fun <T> Flow<T>.shareInViewModel(
    vm: ViewModel,
    started: SharingStarted = SharingStarted.androidDefault(),
    replay: Int = 0,
): SharedFlow<T> {
    return shareIn(vm.viewModelScope, started, replay)
}

fun <T> Flow<T>.stateInViewModel(
    vm: ViewModel,
    initialValue: T,
    started: SharingStarted = SharingStarted.androidDefault(),
): StateFlow<T> {
    return stateIn(vm.viewModelScope, started, initialValue)
}
