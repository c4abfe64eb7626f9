package com.rendalix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches block in the lifecycle's coroutineScope and restarts it each time the lifecycle reaches
 * state. It cancels the block when the lifecycle drops below that state, and the returned Job
 * finishes at destruction.
 */
fun Lifecycle.launchOnLifecycleState(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launch {
    repeatOnLifecycle(
        state = state,
        block = block
    )
}
