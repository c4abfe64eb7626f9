/*
 * Declares JSON field names for update entries and helpers that test whether an iterable holds any
 * listed element.
 */
package com.example.config.update

const val LOCK_APP = "lockApp"

const val PROMPT_INTERVAL = "promptInterval"

const val BUILD_NUMBER = "buildNumber"

fun <E> Iterable<E>.containsAnyOf(vararg elements: E) =
    this.containsAnyOf(elements.toList())

fun <T> Iterable<T>.containsAnyOf(other: Iterable<T>) =
    other.any { this.contains(it) }
