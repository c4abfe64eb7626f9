/*
 * Checks the child-seat stock rules as plain JVM tests with no UI: how a control compares expected
 * stock with scanned seats, how the age of a client's last check maps to a need-check status, and
 * how client states parsed from backend JSON are grouped for the status screen. The grouping test
 * chains Gson parsing, toChildSeatStock and toUiState with a fixed current time, so its result
 * never depends on the wall clock.
 */
package com.rendalix.childseats

import com.rendalix.di.GsonProvider
import com.rendalix.fragments.childseatstock.data.ClientStatePojo
import com.rendalix.fragments.childseatstock.data.toChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus.CHECKED_RECENTLY
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus.CHECK_NEEDED
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus.NEVER_CHECKED
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus.URGENT_CHECK_NEEDED
import com.rendalix.fragments.childseatstock.summary.ChildSeat
import com.rendalix.fragments.childseatstock.summary.ControlDetails
import com.rendalix.fragments.childseatstock.toUiState
import java.time.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChildSeatRulesTest {
    /**
     * Builds ChildSeat values in the given order and keeps repeats, so a scanned list can contain
     * the same seat twice.
     */
    private fun seats(vararg ids: String) = ids.map(::ChildSeat)

    /** Expected vs scanned: matched, overstock (scanned only), missing (expected only); repeats don't count. */
    @Test
    fun stockControlComparesExpectedWithScanned() {
        // Trace: expected A, B, C against scanned A, X, A, C gives intersect {A, C}, overstock {X}
        // and missing {B}; the second A adds nothing because the results are sets.
        val details = ControlDetails(onStock = seats("A", "B", "C"), scanned = seats("A", "X", "A", "C"))
        assertEquals(seats("A", "C").toSet(), details.intersectSeats)
        assertEquals(seats("X").toSet(), details.overStockSeats)
        assertEquals(seats("B").toSet(), details.missingStockSeats)
        assertFalse(details.isStockInOrder)
        // Scanning B, A, B against A, B is in order, because scan order and repeats are both
        // ignored.
        assertTrue(ControlDetails(seats("A", "B"), seats("B", "A", "B")).isStockInOrder)
        // An empty scan reports every expected seat as missing.
        assertEquals(seats("A").toSet(), ControlDetails(seats("A"), emptyList()).missingStockSeats)
    }

    /** Age of the last check → status: < 7 days recent, < 14 days needed, else urgent; none → never; future → recent. */
    @Test
    fun stockCheckStatusFollowsAgeOfLastCheck() {
        // Each threshold is tested one millisecond below its value and exactly at it, so moving a
        // boundary between < and <= would flip a case.
        val cases = mapOf(
            null to NEVER_CHECKED,
            (-1).days to CHECKED_RECENTLY,
            (7.days - 1.milliseconds) to CHECKED_RECENTLY,
            7.days to CHECK_NEEDED,
            (14.days - 1.milliseconds) to CHECK_NEEDED,
            14.days to URGENT_CHECK_NEEDED,
        )
        // Every case is asserted separately, and the message includes the age, so a failure names
        // the boundary that broke.
        cases.forEach { (age, status) -> assertEquals("age $age", status, ChildSeatStockNeedCheckStatus.fromDuration(age)) }
    }

    /** The backend's client list is grouped by need-check status, in the screen's section order. */
    @Test
    fun clientStatesAreGroupedByNeedCheck() {
        val json = """[
            {"id":1,"name":"Old","lastCheck":"2026-01-01T00:00:00Z","onStock":2,"rented":1,"maintenance":0},
            {"id":2,"name":"New","lastCheck":null,"onStock":0,"rented":0,"maintenance":1},
            {"id":3,"name":"Fresh","lastCheck":"2026-01-19T00:00:00Z","onStock":1,"rented":0,"maintenance":0},
            {"id":4,"name":"Due","lastCheck":"2026-01-10T00:00:00Z","onStock":1,"rented":0,"maintenance":0}]"""
        // The JSON array is parsed into POJOs and mapped to domain objects; the next line checks
        // that onStock survived the mapping.
        val states = GsonProvider.gson.fromJson(json, Array<ClientStatePojo>::class.java).map { it.toChildSeatStock() }
        assertEquals(2, states[0].status.onStock)
        // With now at 2026-01-20, Old is 19 days old (urgent), Due is 10 (needed), Fresh is 1
        // (recent) and New has no check (never).
        val grouped = states.toUiState(Instant.parse("2026-01-20T00:00:00Z").toEpochMilli())
        // The keys follow the screen's section order, not the input order of ids 1, 2, 3, 4.
        assertEquals(listOf(URGENT_CHECK_NEEDED, CHECK_NEEDED, CHECKED_RECENTLY, NEVER_CHECKED), grouped.keys.toList())
        assertEquals(listOf(listOf(1), listOf(4), listOf(3), listOf(2)), grouped.values.map { list -> list.map { it.id } })
    }
}
