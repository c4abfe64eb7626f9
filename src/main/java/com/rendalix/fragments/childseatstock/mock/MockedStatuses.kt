/*
 * Rows are dated relative to MOCK_NOW_MILLIS, not the device clock. Measured from that instant,
 * they are 3 hours, 9 days and 35 days old, plus one never checked, which against the 7- and
 * 14-day limits puts one row in each group.
 */
package com.rendalix.fragments.childseatstock.mock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

// 2023-07-18 14:13 UTC, the reference time the status preview renders at
private const val MOCK_NOW_MILLIS = 1689689580000L
/**
 * Long because 35 * DAY_MILLIS is 3,024,000,000 ms, which is past the Int range.
 */
private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

/**
 * Preview data for the stock control status screen: one client in each need-check group.
 */
val mockedStatuses: List<ChildSeatStock> = listOf(
    ChildSeatStock(1, "Client checked today", MOCK_NOW_MILLIS - 3 * 60 * 60 * 1000L, ChildSeatStock.Status(12, 4, 1)),
    ChildSeatStock(2, "Client checked last week", MOCK_NOW_MILLIS - 9 * DAY_MILLIS, ChildSeatStock.Status(8, 2, 0)),
    ChildSeatStock(3, "Client checked last month", MOCK_NOW_MILLIS - 35 * DAY_MILLIS, ChildSeatStock.Status(3, 7, 2)),
    ChildSeatStock(4, "Client never checked", null, ChildSeatStock.Status(5, 0, 0)),
)
