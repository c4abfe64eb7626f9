/*
 * Extension checks for whether a date or date-time falls on today's date.
 */
@file:JvmName("DateUtilKt")

package com.rendalix

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

fun LocalDate.isToday(): Boolean = LocalDate.now().isEqual(this)
/**
 * The date is taken in the value's own zone, while today comes from the system default zone.
 */
fun ZonedDateTime.isToday(): Boolean = toLocalDate().isEqual(LocalDate.now())
fun LocalDateTime.isToday() = toLocalDate().isEqual(LocalDate.now())
