/*
 * put rejects a value that another key holds, and entries wraps forward's entries, so removal
 * through the iterator and setValue also fix backward. The private constructor pairs each map with
 * its inverse, so inverse.inverse is the same object.
 */
package pl.velrabex.util.collection.map.bimap

/**
 * A [MutableBiMap] kept in two maps, [forward] (key to value) and [backward] (value to key), that
 * every change updates together. The inverse view shares both maps, so a change through either
 * side shows in the other.
 */
open class MutableBiMapImpl<K, V> private constructor(
    private val forward: MutableMap<K, V>,
    private val backward: MutableMap<V, K>,
    inverseOf: MutableBiMapImpl<V, K>?,
) : AbstractMutableMap<K, V>(), MutableBiMap<K, V> {

    constructor(forward: MutableMap<K, V>, backward: MutableMap<V, K>) : this(forward, backward, null)

    /**
     * The public constructor passes null, so the inverse is built here; this is handed in, so the
     * inverse does not build another one.
     */
    override val inverse: MutableBiMap<V, K> =
        inverseOf ?: MutableBiMapImpl(backward, forward, this)

    override val size: Int
        get() = forward.size

    override fun containsKey(key: K): Boolean = forward.containsKey(key)

    /**
     * A key lookup in backward instead of a scan over forward's values.
     */
    override fun containsValue(value: V): Boolean = backward.containsKey(value)

    override fun get(key: K): V? = forward[key]

    /**
     * Maps [key] to [value]. Throws IllegalArgumentException when [value] is already bound to a
     * different key.
     */
    override fun put(key: K, value: V): V? {
        // Example with {a=1}: put(a, 1) returns 1 and changes nothing, while put(b, 1) throws.
        if (backward.containsKey(value)) {
            val boundKey = backward[value]
            if (boundKey == key && forward.containsKey(key)) {
                return value
            }
            throw IllegalArgumentException("value already present: $value")
        }
        // hadKey tells an absent key from a key mapped to null, since put returns null in both
        // cases.
        val hadKey = forward.containsKey(key)
        val oldValue = forward.put(key, value)
        // Example: with {a=1}, put(a, 2) removes 1 from backward, binds 2 to a and returns 1.
        if (hadKey) {
            @Suppress("UNCHECKED_CAST")
            backward.remove(oldValue as V)
        }
        backward[value] = key
        return oldValue
    }

    override fun remove(key: K): V? {
        // Checked first, so a missing key returns null without touching backward.
        if (!forward.containsKey(key)) {
            return null
        }
        val value = forward.remove(key)
        @Suppress("UNCHECKED_CAST")
        backward.remove(value as V)
        return value
    }

    override fun clear() {
        forward.clear()
        backward.clear()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> =
        object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int
                get() = forward.size

            // Entries cannot be added without the duplicate-value check, so add refuses.
            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
                throw UnsupportedOperationException("Add entries with put()")

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
                val delegate = forward.entries.iterator()
                return object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                    private var current: MutableMap.MutableEntry<K, V>? = null

                    override fun hasNext(): Boolean = delegate.hasNext()

                    override fun next(): MutableMap.MutableEntry<K, V> {
                        val entry = delegate.next()
                        current = entry
                        // Wrapped so that setValue on a returned entry keeps backward in step.
                        return BiEntry(entry)
                    }

                    override fun remove() {
                        val entry = checkNotNull(current) { "next() was not called" }
                        // backward is updated first, while current still holds the value; forward
                        // follows through the underlying iterator.
                        backward.remove(entry.value)
                        delegate.remove()
                        // Cleared so that a second remove without a call to next() fails.
                        current = null
                    }
                }
            }
        }

    /** An entry whose setValue keeps [backward] in step. */
    private inner class BiEntry(private val entry: MutableMap.MutableEntry<K, V>) :
        MutableMap.MutableEntry<K, V> {
        override val key: K
            get() = entry.key
        override val value: V
            get() = entry.value

        override fun setValue(newValue: V): V {
            val oldValue = entry.value
            // An unchanged value needs no work, and the duplicate check below would otherwise
            // reject the entry's own value.
            if (oldValue == newValue) {
                return oldValue
            }
            // A value owned by any key, including another entry's, is refused before anything
            // changes.
            require(!backward.containsKey(newValue)) { "value already present: $newValue" }
            backward.remove(oldValue)
            backward[newValue] = entry.key
            return entry.setValue(newValue)
        }

        /**
         * Equality and hash follow the wrapped entry, so a BiEntry equals a plain entry with the
         * same key and value.
         */
        override fun equals(other: Any?): Boolean = entry == other
        override fun hashCode(): Int = entry.hashCode()
        override fun toString(): String = entry.toString()
    }

    override fun equals(other: Any?): Boolean = pl.velrabex.util.collection.map.bimap.equals(this, other)

    override fun hashCode(): Int = hashCodeOf(forward)
}
