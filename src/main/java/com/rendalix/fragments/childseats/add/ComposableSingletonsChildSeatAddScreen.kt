/*
 * Holds shared composable lambdas: two draw the default trailing icon of a selectable field, and
 * one renders the add screen content.
 */
package com.rendalix.fragments.childseats.add

import androidx.compose.runtime.Composable
import com.rendalix.compose.components.input.SelectableFieldDefaultTrailingIcon

internal object ComposableSingletonsChildSeatAddScreen {
    val lambda1: @Composable () -> Unit = {
        SelectableFieldDefaultTrailingIcon()
    }

    val lambda2: @Composable () -> Unit = {
        SelectableFieldDefaultTrailingIcon()
    }

    /**
     * It passes empty callbacks and a default state, so nothing reacts to input.
     */
    val lambda3: @Composable () -> Unit = {
        ChildSeatAddScreenContent({ }, ChildSeatAddState(), { }, { })
    }
}
