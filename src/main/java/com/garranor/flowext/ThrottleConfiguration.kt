package com.garranor.flowext

/**
 * Which values [throttleTime] lets through in each throttle window: the first one that opened it
 * (leading), the last one received during it (trailing), or both.
 */
enum class ThrottleConfiguration {
    /** Emits the value that opens a window and drops the rest of the window. */
    LEADING,

    /** Emits the last value received in a window when the window ends. */
    TRAILING,

    /**
     * Emits the value that opens a window and, when the window ends, the last value received
     * during it (which opens the next window).
     */
    LEADING_AND_TRAILING;

    internal val isLeading: Boolean
        get() = this == LEADING || this == LEADING_AND_TRAILING

    internal val isTrailing: Boolean
        get() = this == TRAILING || this == LEADING_AND_TRAILING
}
