/*
 * Resolves the start or end padding of a PaddingValues against the layout direction read from the
 * current composition, so callers don't pass a LayoutDirection.
 */
@file:JvmName("PaddingValuesUtilKt")

package com.rendalix.fragments.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * In right-to-left layouts, the end padding applies to the left edge.
 */
@ReadOnlyComposable
@Composable
internal fun PaddingValues.calculateEndPadding() = calculateEndPadding(LocalLayoutDirection.current)

/**
 * Start means the left edge in left-to-right layouts and the right edge in right-to-left.
 */
@ReadOnlyComposable
@Composable
internal fun PaddingValues.calculateStartPadding() = calculateStartPadding(LocalLayoutDirection.current)
