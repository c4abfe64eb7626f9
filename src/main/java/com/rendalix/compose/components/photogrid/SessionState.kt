/*
 * Photo session states: idle, error, or a processing step, grouped under Processing so one check
 * covers all three.
 */
package com.rendalix.compose.components.photogrid

sealed class SessionState(){
    sealed class Processing : SessionState() {
        data object Compression : Processing()
        data object Saving : Processing()
        data object Deleting : Processing()
    }
    data object Idle : SessionState()
    data object Error : SessionState()
}
