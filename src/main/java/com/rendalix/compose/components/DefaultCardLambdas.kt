/*
 * Builds a DefaultCard whose content slot is filled by invoking lambda_1, a lambda that shows a
 * single line of text.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DefaultCardLambdas {

    /**
     * The ColumnScope receiver lets lambda_1 be called directly inside DefaultCard's content
     * block, which must supply that receiver.
     */
    val lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Some content",
        )
    }
    val lambda_2: @Composable () -> Unit = {
        DefaultCard(
            content = {
                lambda_1()
            },
        )
    }
}
