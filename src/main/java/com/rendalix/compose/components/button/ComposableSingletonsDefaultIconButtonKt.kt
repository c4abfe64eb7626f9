/*
 * Holds two shared composable lambdas for previewing icon button color sets. The first stacks one
 * StateSetPreview per color set in a Column, each labelled with its set's name. The second places
 * that stack on a light gray Surface.
 */
package com.rendalix.compose.components.button

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.rendalix.compose.style.button.brandIconButtonColors
import com.rendalix.compose.style.button.transparentIconButtonColors
import com.rendalix.compose.style.button.whiteIconButtonColors

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDefaultIconButtonKt {
    @JvmField
    val lambda1 =
        @Composable {
            // The order of these calls sets the top-to-bottom order of the previews, starting with
            // the Material default set and followed by the three app-defined sets.
            Column {
                StateSetPreview(
                    colors = IconButtonDefaults.iconButtonColors(),
                    title = "colors : iconButtonColors",
                )
                StateSetPreview(
                    colors = brandIconButtonColors(),
                    title = "colors: brandIconButtonColors",
                )
                StateSetPreview(
                    colors = transparentIconButtonColors(),
                    title = "colors: transparentIconButtonColors",
                )
                StateSetPreview(
                    colors = whiteIconButtonColors(),
                    title = "colors: whiteIconButtonColors",
                )
            }
        }

    @JvmField
    val lambda2 =
        @Composable {
            // lambda1 is passed as the Surface content. Object fields are initialized in
            // declaration order, so lambda1 is already set when lambda2 is built; moving lambda2
            // above it would leave this reference null.
            Surface(
                color = Color.LightGray,
                content = lambda1,
            )
        }
}
