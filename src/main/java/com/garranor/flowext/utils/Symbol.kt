package com.garranor.flowext.utils

/**
 * A unique marker object, compared by identity, used where a flow needs a value that no upstream
 * item can be (e.g. "no value yet" or a boxed null).
 */
class Symbol(@JvmField val symbol: String) {

    override fun toString(): String = "<$symbol>"

    /** [value] itself, or null when it is this symbol. */
    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
    inline fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}
