package com.rendalix.fragments.childseatstock.data

/**
 * Outcome of the stock control for one child seat, sent as `state`.
 */
enum class State {
    /** Expected on the client's stock and scanned there. */
    OK,
    /** Scanned on the client's stock although not expected there. */
    ON_CLIENT_STOCK,
    /** Expected on the client's stock but not scanned. */
    NOT_ON_CLIENT_STOCK,
}
