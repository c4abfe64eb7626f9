/*
 * Optional update state that forwards decline and start requests to the callbacks supplied at
 * construction, alongside its prompt and progress flags.
 */
package com.example.update.google

import com.example.update.UpdateState

data class OptionalUpdateState(
    val onStartUpdate: () -> Unit,
    val onDeclineUpdate: () -> Unit,
    override val shouldPrompt: Boolean,
    override val inProgress: Boolean
) : UpdateState.Optional {

    override fun declineUpdate() {
        onDeclineUpdate()
    }

    override fun startUpdate() {
        onStartUpdate()
    }
}
