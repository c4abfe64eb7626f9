/*
 * Draws a snackbar with a fixed 42dp height and 6dp rounded corners. A title sits at the start and
 * optional extra content sits at the far end. All of its colors come from a SnackbarColors value.
 * The snackbar provides the content color and a text style whose color is unspecified, so the
 * title picks up that color. The previews render it inside AppTheme, and the last one drives the
 * stock Material Snackbar through a SnackbarHostState instead.
 */
package com.rendalix.compose.components.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun DefaultSnackbar(
    title: String,
    modifier: Modifier = Modifier,
    colors: SnackbarColors = neutralSnackbarColors(),
    extraContent: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier is chained after the fixed 42dp height, and the shape is not
    // configurable. The four colors are passed straight through from the SnackbarColors argument.
    Snackbar(
        modifier = Modifier
            .height(42.dp)
            .then(modifier), // Allows modifier overriding
        shape = RoundedCornerShape(6.dp),
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        actionContentColor = colors.actionContentColor,
        dismissActionContentColor = colors.dismissActionContentColor,
    ) {
        // The content color is provided again inside the snackbar's content lambda, so the title
        // Text and any extraContent read it as LocalContentColor.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            ProvideTextStyle(
                value = snackbarTextStyle()
            ) {
                // SpaceBetween pushes extraContent to the far end when it is present. When
                // extraContent is null, the title is the only child and stays at the start.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(title)

                    // A null extraContent is skipped. An empty lambda, as in the third preview,
                    // emits nothing, so the layout looks the same as having no extra content.
                    extraContent?.invoke()
                }
            }
        }
    }
}

/**
 * The style is rebuilt from body3TextStyle on every call and differs from it only in color.
 */
private fun snackbarTextStyle(): TextStyle {
    return body3TextStyle().copy(
        // Leave the color unset so the provided content color applies
        color = Color.Unspecified,
    )
}

/** PREVIEWS */

@Preview
@Composable
private fun DefaultSnackbarPreview1() {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // This preview uses the default neutral colors with no extra content.
            DefaultSnackbar(title = "Error Snackbar")
        }
    }
}

@Preview
@Composable
private fun DefaultSnackbarPreview2() {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The TextButton lands at the right edge because of SpaceBetween. Its click handler
            // does nothing.
            DefaultSnackbar(
                title = "Undo Snackbar",
                extraContent = {
                    TextButton(onClick = {}) {
                        Text("Undo")
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun DefaultSnackbarPreview3() {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            contentAlignment = Alignment.Center,
        ) {
            DefaultSnackbar(
                title = "Info Snackbar",
                extraContent = {

                }
            )
        }
    }
}

@Preview
@Composable
private fun DefaultSnackbarPreview4() {
    // The host state is remembered, so messages queued by the button survive recomposition.
    val snackState = remember { SnackbarHostState() }
    // A coroutine scope is needed because showSnackbar is a suspend function and cannot be called
    // directly from onClick.
    val coroutineScope = rememberCoroutineScope()

    Box(
        Modifier
            .height(200.dp)
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                onClick = {
                    coroutineScope.launch {
                        // The call suspends until the message is dismissed or times out. Launching
                        // it keeps the click handler from waiting on it.
                        snackState.showSnackbar("Custom Snackbar")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Generate Custom Snackbar")
            }
        }
        // The host is pinned to the bottom-start of the Box. It renders each message with
        // Material's Snackbar rather than DefaultSnackbar, and there is no AppTheme wrapper here.
        SnackbarHost(
            hostState = snackState,
            modifier = Modifier.align(Alignment.BottomStart),
        ) {
            Snackbar(
                snackbarData = it
            )
        }
    }

}
