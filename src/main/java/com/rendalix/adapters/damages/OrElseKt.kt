/*
 * Returns a non-null receiver as K, and replaces a null one with the lambda's result.
 */
@file:JvmName("OrElseKt")

package com.rendalix.adapters.damages

fun <T, K : T> T?.orElse(orElse: () -> K): K = (this as? K) ?: orElse()
