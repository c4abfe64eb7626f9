/*
 * Holds composable lambdas for two DefaultTopAppBar setups: one titled with a left-arrow
 * navigation button, and one with white colors and a close action. Each button lives in its own
 * lambda, which the matching bar lambda invokes from its slot.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.rendalix.R
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors

internal object DefaultTopAppBarLambdas {

    val lambda_1: @Composable () -> Unit = {}
    val lambda_2: @Composable RowScope.() -> Unit = {}
    /**
     * This onClick is an empty lambda, as is the one in lambda_5.
     */
    val lambda_3: @Composable () -> Unit = {
        DefaultIconButton(
            vectorResId = R.drawable.ic_arrow_left,
            onClick = {},
        )
    }
    val lambda_4: @Composable () -> Unit = {
        DefaultTopAppBar(
            title = "Reset password",
            navigationIcon = {
                lambda_3()
            },
        )
    }
    /**
     * The RowScope receiver is required because lambda_5 is invoked inside the actions block,
     * which supplies that receiver.
     */
    val lambda_5: @Composable RowScope.() -> Unit = {
        DefaultIconButton(
            vectorResId = R.drawable.close,
            onClick = {},
        )
    }
    /**
     * whiteTopAppBarColors() replaces the color set the bar would otherwise use.
     */
    val lambda_6: @Composable () -> Unit = {
        DefaultTopAppBar(
            title = "Add new vehicle",
            colors = whiteTopAppBarColors(),
            actions = {
                lambda_5()
            },
        )
    }
}
