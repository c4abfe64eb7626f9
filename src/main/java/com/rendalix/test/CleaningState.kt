/*
 * Gson fills FlowEntity.state with these by matching constant names.
 */
package com.rendalix.test

/**
 * State of a special cleaning in a vehicle flow; each state opens its own screen.
 */
enum class CleaningState {
    ACCEPTED,
    VALUATION,
    WAITING,
}
