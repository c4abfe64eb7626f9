/*
 * Maps a client state record to ChildSeatStock, turning lastCheck into epoch milliseconds or
 * leaving it null.
 */
package com.rendalix.fragments.childseatstock.data

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

fun ClientStatePojo.toChildSeatStock() = ChildSeatStock(
    id, name, lastCheck?.toEpochMilli(), ChildSeatStock.Status(onStock, rented, maintenance)
)
