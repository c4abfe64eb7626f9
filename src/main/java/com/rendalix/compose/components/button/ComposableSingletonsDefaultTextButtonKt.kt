/*
 * Holds one preview lambda that renders DefaultTextButton with fixed label text and a click
 * handler that does nothing.
 */
package com.rendalix.compose.components.button

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDefaultTextButtonKt {
    @JvmField
    val lambda1 =
        @Composable {
            DefaultTextButton("button text", {})
        }
}
