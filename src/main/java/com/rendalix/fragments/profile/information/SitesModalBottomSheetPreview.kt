/*
 * Previews the sites bottom sheet with a selected site, a list of three sites and no-op dismiss
 * and change listeners.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.rendalix.test.Site

@Preview(showBackground = true)
@Composable
fun SitesModalBottomSheetPreview() {
    val selectedSite = Site(
        1,
        "Berlin Flughafen",
        listOf("Fueling", "Park", "Cleaning", "CheckIn")
    )
    // List entries carry null permissions, unlike selectedSite, which shares id 1 and its name
    // with the first entry.
    val sites = listOf(
        Site(1, "Berlin Flughafen", null),
        Site(2, "Hamburg Share", null),
        Site(3, "Bonn Flughafen", null)
    )

    SitesModalBottomSheet(selectedSite = selectedSite,
        sites = sites,
        onDismissListener = {},
        onSiteChangeRequestListener = {})
}
