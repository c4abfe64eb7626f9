/*
 * Holds one shared composable that takes padding values and draws nothing.
 */
package com.rendalix.fragments.services

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt", "formatting")
object ComposableSingletonsServiceScreen1 {
    internal val `lambda-1`: @Composable (paddingValues: PaddingValues) -> Unit = { }
}
