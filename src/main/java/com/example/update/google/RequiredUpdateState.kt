/*
 * Mandatory update state that forwards start requests to its callback; the progress and lock flags
 * default to false.
 */
package com.example.update.google

import com.example.update.UpdateState

data class RequiredUpdateState(
    val onStartUpdate: () -> Unit,
    override val inProgress: Boolean = false,
    override val lockApp: Boolean = false
) : UpdateState.Required {
    override fun startUpdate() {
        onStartUpdate()
    }
}
