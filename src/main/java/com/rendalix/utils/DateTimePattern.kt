package com.rendalix.utils

/**
 * Patterns (java.time DateTimeFormatter syntax) that dates and times are parsed from or shown in.
 */
enum class DateTimePattern(val pattern: String) {
    /** Calendar date as the backend sends it, e.g. 2024-05-01. */
    DATE("yyyy-MM-dd"),

    /** Day and time for display, e.g. 01.05.2024 10:20. */
    DATE_TIME("dd.MM.yyyy HH:mm"),

    /** Time of day for display, e.g. 10:20. */
    TIME("HH:mm"),

    /** Weekday and day with the month spelled out in the locale, e.g. Wednesday, 1 May. */
    DAY_MONTH_NAMES("EEEE, d MMMM"),
}
