/*
 * Reified cast helpers: cast throws on a type mismatch, and tryCast returns null instead.
 */
package pl.velrabex.camera.util.syntax

inline fun <reified T> cast(any: Any?): T =
    any as T

inline fun <reified T>Any.tryCast(): T? =
    this as? T
