/*
 * Read-only shortcuts for collection-valued Validatables, where size and items both read the
 * current value.
 */
package com.rendalix.test.form_lib.core

val <T, E> Validatable<Collection<T>, E>.size: Int get() = value.size
val <T, E> Validatable<Collection<T>, E>.items: Collection<T> get() = value
