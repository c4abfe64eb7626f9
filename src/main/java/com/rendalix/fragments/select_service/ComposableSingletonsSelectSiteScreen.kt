/*
 * Holds composable lambdas for the site selection screen: a white top app bar, a right-arrow icon
 * for a row and preview-style content with sample sites. Being top-level values, each lambda is
 * built once and shared by every caller.
 */
package com.rendalix.fragments.select_service

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.test.Site

/**
 * Only the first character is title-cased, so a string like "select site" becomes "Select site".
 */
internal val lambda1: @Composable () -> Unit = {
    DefaultTopAppBar(
        title = stringResource(id = R.string.select_site).replaceFirstChar { it.titlecase() },
        colors = whiteTopAppBarColors()
    )
}
/**
 * The RowScope receiver means this can only run inside a Row; a null contentDescription leaves the
 * arrow unannounced to accessibility services.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Image(
       imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
       contentDescription = null
    )
}

// Screen content filled with sample sites and no-op callbacks.
internal val lambda3: @Composable () -> Unit = {
    val sites = listOf(
        Site(1, "Berlin Flughafen", null),
        Site(2, "Hamburg Share", null),
        Site(3, "Bonn Flughafen", null),
    )

    SelectSiteScreenContent(
        sites = sites,
        siteChosenAction = {},
        signOutAction = {}
    )
}
