/*
 * Extension helpers that check whether a lifecycle has reached at least a given state, each
 * reducing to currentState.isAtLeast. The Fragment variants check the fragment's view lifecycle
 * rather than the fragment's own.
 */
package pl.velrabex.util.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.isAtLeast(state: Lifecycle.State): Boolean {
    return lifecycle.isAtLeast(state)
}

fun Lifecycle.isAtLeast(state: Lifecycle.State): Boolean {
    return currentState.isAtLeast(state)
}

fun LifecycleOwner.isResumed(): Boolean {
    return isAtLeast(Lifecycle.State.RESUMED)
}

fun Fragment.isResumed(): Boolean {
    return isViewAtLeast(Lifecycle.State.RESUMED)
}

fun LifecycleOwner.isStarted(): Boolean {
    return isAtLeast(Lifecycle.State.STARTED)
}

fun Fragment.isStarted(): Boolean {
    return isViewAtLeast(Lifecycle.State.STARTED)
}

fun LifecycleOwner.isCreated(): Boolean {
    return isAtLeast(Lifecycle.State.CREATED)
}

/**
 * viewLifecycleOwner throws IllegalStateException when the fragment has no view, so call this only
 * while a view exists.
 */
fun Fragment.isViewAtLeast(state: Lifecycle.State): Boolean {
    return viewLifecycleOwner.isAtLeast(state = state)
}

/**
 * The LiveData value is null when there is no view, so this returns false instead of throwing.
 */
fun Fragment.isViewCreated(): Boolean {
    return viewLifecycleOwnerLiveData.value?.isAtLeast(state = Lifecycle.State.CREATED) ?: false
}
