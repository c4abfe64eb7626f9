/*
 * Renders DefuelScreenContent with a default DefuelState and callbacks that do nothing, so user
 * actions change no state.
 */
package com.rendalix.fragments.services.defuel

import androidx.compose.runtime.Composable
import com.rendalix.compose.components.photogrid.PhotoSession

object DefuelScreenLambda2 {
    @Composable
    fun Content() {
        DefuelScreenContent(
            DefuelState(),
            {},
            { _: DefuelEvent -> },
            {},
            PhotoSession("") {},
        )
    }
}
