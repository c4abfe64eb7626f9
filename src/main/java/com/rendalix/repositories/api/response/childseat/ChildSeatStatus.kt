/*
 * Constants carry no data; ordinal and compareTo follow declaration order, so reordering them
 * changes both.
 */
package com.rendalix.repositories.api.response.childseat

/**
 * Status of a child seat as the backend reports it. BLOCKED is derived from the response's
 * blocked flag; the *_FORCE_* states are set by the app when a forced action is chosen.
 */
enum class ChildSeatStatus {
    IN_WAREHOUSE,
    ON_STOCK,
    RENTED,
    MAINTENANCE,
    REMOVED,
    BLOCKED,
    UNKNOWN,
    ON_STOCK_FORCE_MAINTENANCE,
    RENTED_FORCE_MAINTENANCE,
    MAINTENANCE_FORCE_RENTED,
}
