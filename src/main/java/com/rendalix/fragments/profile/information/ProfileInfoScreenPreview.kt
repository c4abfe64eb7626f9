/*
 * Previews the profile information screen with fixed data and no-op sign-out and sheet actions, so
 * tapping does nothing.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.rendalix.repositories.api.response.User
import com.rendalix.test.Site

@Preview
@Composable
fun ProfileInfoScreenPreview() {
    // Site 1 appears both as the current site, with permissions, and in the list with null
    // permissions, so both shapes get rendered.
    ProfileInfoScreenContent(
        user = User(1, "John Paul", "Appleseed", arrayListOf()),
        currentSite = Site(
            1,
            "Berlin Flughafen",
            listOf("Fueling", "Park", "Cleaning", "CheckIn")
        ),
        sites = listOf(
            Site(1, "Berlin Flughafen", null),
            Site(2, "Hamburg Share", null),
            Site(3, "Bonn Flughafen", null)
        ),
        versionName = "1.2.0",
        versionCode = 13,
        signOutAction = {},
        showRolesSheetAction = {},
        showSitesSheetAction = {}
    )
}
