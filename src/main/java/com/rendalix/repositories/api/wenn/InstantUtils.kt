/*
 * Instant helpers: convert to the system zone, step through a range by a fixed gap, and pick a
 * random millisecond in a range.
 */
package com.rendalix.repositories.api.wenn

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.ThreadLocalRandom

fun Instant.atSystemDefaultZone(): ZonedDateTime {
    return atZone(ZoneId.systemDefault())
}

fun generateInstantsInRange(start: Instant, end: Instant, daysGap: Long, hoursGap: Long): List<Instant> {
    val instants = mutableListOf<Instant>()

    var current = start
    // Both ends are inclusive: a 1-day, 0-hour gap from start to start plus 2 days gives three
    // instants, and an end before start gives an empty list.
    while (current <= end) {
        instants.add(current)
        current = current
            .plus(daysGap, ChronoUnit.DAYS)
            .plus(hoursGap, ChronoUnit.HOURS)
    }

    return instants
}

fun generateRandomInstantInRange(start: Instant, end: Instant): Instant {
    // Works in whole milliseconds, and nextLong throws if end is earlier than start.
    val startMs = start.toEpochMilli()
    val endMs = end.toEpochMilli()

    // upper bound is exclusive, so add one to include the end instant
    val randomInRangeMs = ThreadLocalRandom.current().nextLong(startMs, endMs + 1)

    return Instant.ofEpochMilli(randomInRangeMs)
}
