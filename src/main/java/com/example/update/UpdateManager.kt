package com.example.update

import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlow always holds a current value, so collectors get one immediately.
 */
interface UpdateManager {

    val updateState: StateFlow<UpdateState>
}
