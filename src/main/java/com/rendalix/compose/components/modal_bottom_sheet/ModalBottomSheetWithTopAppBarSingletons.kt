/*
 * Holds two composable lambdas for fixed sheet content: lambda_1 stacks a text, a 16 dp gap and a
 * button whose label is drawn by lambda_2.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Typed with a ColumnScope receiver, so it can only be invoked inside a column scope, such as a
 * content slot that provides one.
 */
internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Text("Sheet content")

    Spacer(modifier = Modifier.height(16.dp))

    Button(
        onClick = {},
        content = { lambda_2() }
    )
}

internal val lambda_2: @Composable () -> Unit = { Text("Action") }
