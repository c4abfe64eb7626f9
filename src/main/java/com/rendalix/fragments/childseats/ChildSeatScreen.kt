/*
 * Builds a screen frame for the child seat service: a Scaffold with a titled top bar and one
 * navigation icon button that calls onClose, with the caller's content placed in a top-aligned,
 * start-aligned Column below it. The Scaffold's insets also cover the keyboard, so its padding
 * grows while the keyboard is open. Content runs in ColumnScope, so callers can use Column-only
 * modifiers.
 */
package com.rendalix.fragments.childseats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.button.DefaultIconButton

/**
 * vectorIconResId changes only the drawable of the navigation icon; tapping it always calls
 * onClose.
 */
@Composable
fun ChildSeatScreen(
    onClose: () -> Unit,
    @DrawableRes vectorIconResId: Int = R.drawable.close,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Column must apply paddingValues, or content would draw under the top bar and keyboard.
    Scaffold(

        // Top Bar
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.service_child_seat),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = vectorIconResId,
                        onClick = onClose
                    )
                }
            )
        },
        // Keep content above the on-screen keyboard
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.add(WindowInsets.ime)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content
            content()
        }

    }
}
