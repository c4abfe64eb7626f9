/*
 * Exposes update availability as a flow of State: None, or Available with version, prompt interval
 * and lock/force flags.
 */
package com.example.update

import kotlinx.coroutines.flow.Flow

interface UpdateConfiguration {

    val state: Flow<State>

    sealed class State {

        data object None : State()

        data class Available(
            val lockApp: Boolean,
            val force: Boolean,
            val versionCode: Int,
            val promptInterval: Int,
        ) : State()
    }
}
