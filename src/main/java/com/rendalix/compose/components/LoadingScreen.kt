/*
 * Shows a centered, indeterminate circular progress indicator filling the available space. The
 * Boolean overload emits it only when isLoading is true and nothing otherwise, so callers can pass
 * loading state directly.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.rendalix.compose.theme.AppTheme

@Composable
fun LoadingScreen(isLoading: Boolean) {
    if (isLoading) {
        LoadingScreen()
    }
}

@Composable
fun LoadingScreen() {
    // fillMaxSize lets Alignment.Center place the spinner in the middle of the parent's whole
    // area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun LoadingScreenPreview() {
    AppTheme {

    }
}
