/*
 * Stacks two SectionLabel calls in a Column, each with a 1 dp black border and uppercase turned
 * off, so only their padding values and text differ.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object SectionLabelLambdas {

    val lambda_1: @Composable () -> Unit = {
        Column {
            // This call omits values, so SectionLabel falls back to its default for that
            // parameter. The text mentions sectionLabelContentPadding.
            SectionLabel(
                text = "Label sectionLabelContentPadding",
                modifier = Modifier.border(1.dp, Color.Black),
                uppercase = false,
            )
            SectionLabel(
                text = "Label sectionDisclaimerContentPadding",
                values = sectionDisclaimerContentPadding,
                modifier = Modifier.border(1.dp, Color.Black),
                uppercase = false,
            )
        }
    }
}
