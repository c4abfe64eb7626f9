/*
 * Small list and set helpers: `mutate` edits a mutable copy and returns it read-only, so the
 * receiver is never changed.
 */
package pl.velrabex.util.collection

inline fun <E, C : List<E>> C.mutate(mutation: MutableList<E>.() -> Unit): List<E> = toMutableList().apply(mutation).toList()

inline fun <E, C : Set<E>> C.mutate(mutation: MutableSet<E>.() -> Unit): Set<E> = toMutableSet().apply(mutation).toSet()

fun <T, K : Any> Iterable<T>.flatten(iterableSelector: (T) -> Iterable<K>): List<K>
        = map { iterableSelector(it) }
        .flatten()

fun <T> MutableList<T>.replaceAt(index: Int, element: T): T {
    // Returns the removed element, so `[a,b,c].replaceAt(1, x)` leaves `[a,x,c]` and returns `b`.
    return removeAt(index).also {
        add(index, element)
    }
}
