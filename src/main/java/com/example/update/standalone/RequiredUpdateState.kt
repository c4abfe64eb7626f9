/*
 * Required-update state that forwards startUpdate to a supplied callback. inProgress and lockApp
 * both default to false.
 */
package com.example.update.standalone

import com.example.update.UpdateState

internal data class RequiredUpdateState(
    val onStartUpdate: () -> Unit,
    override val inProgress: Boolean = false,
    override val lockApp: Boolean = false,
) : UpdateState.Required {


    override fun startUpdate() = onStartUpdate.invoke()

}
