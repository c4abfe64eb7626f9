package com.rendalix.dashboard

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.rendalix.AppTest
import com.rendalix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardTest : AppTest() {
    private fun text(id: Int) = compose.activity.getString(id)

    private fun tap(id: Int) = compose.onNodeWithText(text(id)).performScrollTo().performClick()

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** Job 9: only tiles the site allows are shown, and each kind of tile opens its screen. */
    @Test
    fun tilesFollowSitePermissionsAndOpenTheirScreens() {
        signIn("anna", "secret1")
        pickSite("Berlin Central")
        waitForText(text(R.string.service_check_in))
        for (shown in listOf(R.string.check_vehicle, R.string.service_fueling, R.string.service_child_seat))
            compose.onNodeWithText(text(shown)).assertExists()
        for (hidden in listOf(R.string.buffer, R.string.service_defuel, R.string.custom_service, R.string.service_child_seat_stock))
            compose.onNodeWithText(text(hidden)).assertDoesNotExist()
        tap(R.string.service_check_in)
        compose.waitUntil(10_000) { destination() == R.id.vehicleScannerFragment }
        back()
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
        tap(R.string.service_child_seat)
        compose.waitUntil(10_000) { destination() == R.id.childSeatScannerFragment }
    }
}
