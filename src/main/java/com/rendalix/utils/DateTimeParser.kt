/*
 * Reformats dates and date-times into a chosen DateTimePattern using the given locale. Date
 * strings must match DateTimePattern.DATE; date-times must be ISO offset strings or Instants, and
 * Instants are shown in the system default zone.
 */
package com.rendalix.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

public class DateTimeParser(
  val locale: Locale = Locale.getDefault(),
) {
  public fun parseDate(date: String, targetPattern: DateTimePattern): String {
    return parseToLocalDate(date)
      .format(
        DateTimeFormatter
          .ofPattern(targetPattern.pattern)
          .withLocale(locale),
      )
  }

  public fun <T> parseDateTime(value: T, targetPattern: DateTimePattern): String {
    val targetFormatter = DateTimeFormatter
      .ofPattern(targetPattern.pattern)
      .withLocale(locale)

    // Any other type, including null, throws IllegalArgumentException; a malformed string throws
    // DateTimeParseException.
    val temporalValue = when (value) {
      is String -> ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
      is Instant -> ZonedDateTime.ofInstant(value, ZoneId.systemDefault())
      else -> throw IllegalArgumentException("Unsupported data type")
    }

    return temporalValue.format(targetFormatter)
  }

  fun parseToLocalDate(date: String): LocalDate = LocalDate.parse(
    date,
    DateTimeFormatter
      .ofPattern(DateTimePattern.DATE.pattern)
      .withLocale(locale),
  )
}
