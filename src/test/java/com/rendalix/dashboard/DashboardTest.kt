package com.rendalix.dashboard

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.dashboard.DashboardFragment
import com.rendalix.fragments.dashboard.Indicator
import com.rendalix.repositories.UserLocalDataSource
import com.rendalix.repositories.UserLocalDataSource.Companion.dataStore
import com.rendalix.test.Site
import com.rendalix.test.Task
import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardTest : AppTest() {
    private fun text(id: Int) = compose.activity.getString(id)

    private fun shown(id: Int) = compose.onAllNodes(androidx.compose.ui.test.hasText(text(id))).fetchSemanticsNodes().isNotEmpty()

    private fun tap(id: Int) = compose.onNodeWithText(text(id)).performClick()

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
    }

    /** Job 9: only the tiles the site allows are shown, and each kind of tile opens its screen. */
    @Test
    fun tilesFollowSitePermissionsAndOpenTheirScreens() {
        signIn("anna", "secret1")
        pickSite("Berlin Central")
        waitForText(text(R.string.service_check_in))
        listOf(R.string.check_vehicle, R.string.service_fueling, R.string.service_child_seat).forEach { assert(shown(it)) }
        listOf(R.string.buffer, R.string.service_defuel, R.string.custom_service, R.string.service_child_seat_stock).forEach { assert(!shown(it)) }
        tap(R.string.service_check_in)
        compose.waitUntil(10_000) { destination() == R.id.vehicleScannerFragment }
        back()
        tap(R.string.service_child_seat)
        compose.waitUntil(10_000) { destination() == R.id.childSeatScannerFragment }
    }

    /**
     * Job 10: the stock-control tile carries the dot of the oldest client check (CityRent, checked
     * 2026-01-02: urgent), the custom-service tile opens its screen, and a pull refresh
     * replaces a stale local user (fewer permissions, fewer tiles) by the backend's.
     */
    @Test
    fun pullRefreshRestoresPermissionsAndStockTileShowsUrgentDot() {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText(text(R.string.buffer))
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val vm = (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).dashboardViewModel
        compose.waitUntil(10_000) {
            vm.dashboardElements.value.any { it.task == Task.ChildSeatStockControl && it.indicator == Indicator(R.color.red100) }
        }
        // the custom-service tile, below the fold, opens its screen once scrolled to
        repeat(3) { compose.onNodeWithText(text(R.string.service_check_in)).performTouchInput { swipeUp(startY = bottom + 150f, endY = top - 50f, durationMillis = 1000) } }
        compose.mainClock.advanceTimeBy(3000)
        tap(R.string.custom_service)
        compose.waitUntil(10_000) { destination() == R.id.customServiceFragment }
        back()
        compose.waitUntil(10_000) { compose.waitForIdle(); !vm.isLoading.value } // idling runs what the refresh queued on the main thread
        // A stale local copy of the user where the site grants only check-in, written again while the refresh that the return starts may still overwrite it.
        compose.waitUntil(10_000) {
            runBlocking {
                compose.activity.dataStore.edit { prefs ->
                    val user = JsonParser.parseString(prefs[UserLocalDataSource.USER_ENTITY_KEY]).asJsonObject
                    user.getAsJsonArray("sites").forEach { it.asJsonObject.add("permissions", JsonArray().apply { add("CHECK_IN") }) }
                    prefs[UserLocalDataSource.USER_ENTITY_KEY] = user.toString()
                }
            }
            !shown(R.string.buffer)
        }
        compose.onNodeWithText(text(R.string.service_check_in)).performTouchInput { swipeDown(startY = top, endY = top + 1200f) }
        waitForText(text(R.string.buffer))
    }

    /** The tile rule (any one required permission shows a tile), the stock dot's colours by age of the oldest check; the stock tile opens its screen. */
    @Test
    fun tileAndStockDotRules() {
        signIn("ben", "secret2")
        pickSite("Berlin Central")
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val vm = (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).dashboardViewModel
        assertTrue(vm.hasPermission(Task.Movement, setOf(Site.Permission.PARK)))
        assertFalse(vm.hasPermission(Task.Buffer, setOf(Site.Permission.PARK, Site.Permission.MOVEMENT)))
        fun dot(daysAgo: Long?) = vm.buildIndicatorMap(vm.getChildSeatStockNeedCheckStatus(
            ChildSeatStock(1, "CityRent", daysAgo?.let { System.currentTimeMillis() - it * 86_400_000 }, ChildSeatStock.Status(1, 0, 0))))[Task.ChildSeatStockControl]
        assertEquals(listOf(R.color.green100, R.color.yellow, R.color.red100, R.color.grey4), listOf(3L, 10L, 20L, null).map { dot(it)?.colorResId })
        assertEquals(null, vm.buildIndicatorMap(null)[Task.ChildSeatStockControl])
        // the stock-control tile (ben's only other tile) opens the stock status screen
        waitForText(text(R.string.service_child_seat_stock))
        tap(R.string.service_child_seat_stock)
        compose.waitUntil(10_000) { destination() == R.id.childSeatControlStatusFragment }
    }
}
