/*
 * Takes a snapshot of the layout's current constraints each time it is invoked. When either state
 * is still empty, the snapshot fills both; after that, each new snapshot goes to the channel.
 */
package com.rendalix.views.damages

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            // Both states now hold the same set instance.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel cannot accept the set right now, it returns a
            // failure result that is ignored here.
            channel.trySend(newConstraintSet)
        }
    }
}
