/*
 * Joins an iterable's elements into a list, with optional separator, prefix and postfix elements.
 * A supplier that returns null adds nothing. The value overload wraps each constant in a lambda
 * and delegates to the lambda overload, which fills a `LinkedList` through `joinTo`.
 */
package pl.velrabex.util.collection

import java.util.LinkedList

inline fun <T> Iterable<T>.join(
    separator: T? = null,
    prefix: T? = null,
    postfix: T? = null
): List<T> =
    join(separator = { separator }, prefix = { prefix }, postfix = { postfix })

fun <T> Iterable<T>.join(
    separator: () -> T? = { null },
    prefix: () -> T? = { null },
    postfix: () -> T? = { null }
): List<T> =
    if (iterator().hasNext())
        joinTo(
            buffer = LinkedList<T>(),
            separator = separator,
            prefix = prefix,
            postfix = postfix
        )
    else
        emptyList()

fun <T, A : MutableCollection<T>> Iterable<T>.joinTo(
    buffer: A,
    separator: () -> T? = { null },
    prefix: () -> T? = { null },
    postfix: () -> T? = { null }
): A {
    // Empty input adds nothing to the buffer, not even the prefix or postfix.
    if (!iterator().hasNext()) {
        return buffer
    }
    prefix()?.let { buffer.add(it) }
    for ((index, element) in this.withIndex()) {
        if (index > 0) {
            // With separator 0, `[1,2,3]` gives `[1,0,2,0,3]`.
            separator()?.let { buffer.add(it) }
        }
        buffer.add(element)
    }
    postfix()?.let { buffer.add(it) }
    return buffer
}
