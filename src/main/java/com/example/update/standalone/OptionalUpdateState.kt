/*
 * Optional-update state that forwards start and decline to callbacks supplied by its creator. Its
 * shouldPrompt value is fixed when the state is built.
 */
package com.example.update.standalone

import com.example.update.UpdateState

internal data class OptionalUpdateState(
    val onStartUpdate: () -> Unit,
    val onDeclineUpdate: () -> Unit,

    override val shouldPrompt: Boolean,
    override val inProgress: Boolean = false,
) : UpdateState.Optional {

    override fun startUpdate() = onStartUpdate.invoke()
    override fun declineUpdate() = onDeclineUpdate.invoke()
}
