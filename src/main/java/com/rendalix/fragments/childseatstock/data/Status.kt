/*
 * Response parsing matches these constants by name, so renaming one changes which backend values
 * it accepts.
 */
package com.rendalix.fragments.childseatstock.data

/**
 * Status the backend is asked to force on a child seat after the stock control, sent as
 * `forceStatus`.
 */
enum class Status {
    ON_STOCK,
    RENTED,
}
