/*
 * Turns the top or bottom part of a PaddingValues into an empty Spacer of that exact height.
 */
package com.rendalix.fragments.services.adblue

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaddingValues.asBottomSpacer() {
    // Width stays zero, so the spacer adds only vertical space.
    Spacer(Modifier.height(calculateBottomPadding()))
}

@Composable
fun PaddingValues.asTopSpacer() {
    Spacer(Modifier.height(calculateTopPadding()))
}
