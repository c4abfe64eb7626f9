/*
 * Gives composables the first locale of the current configuration. If that list is empty, it falls
 * back to the first entry of the adjusted default list.
 */
package com.rendalix.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

@get:Composable
@get:ReadOnlyComposable
val localLocale: Locale
    get() = ConfigurationCompat.getLocales(LocalConfiguration.current)[0]
        ?: LocaleListCompat.getAdjustedDefault()[0]!!
