/*
 * Previews the roles bottom sheet with the permissions of a sample site and a no-op close
 * listener.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.rendalix.test.Site

@Preview(showBackground = true)
@Composable
fun RolesModalBottomSheetPreview() {
    val coroutineScope = rememberCoroutineScope()
    // The Site is built only to read its permissions list, the four names given here.
    val permissions = Site(
        1,
        "Berlin Flughafen",
        listOf("AdBlue", "ChildSeat", "Cleaning", "Fueling")
    ).permissions

    RolesModalBottomSheet(
        coroutineScope,
        permissions,
        onCloseListener = {}
    )
}
