/*
 * An immutable two-way map: it answers key lookups from forward and offers a swapped view as
 * inverse.
 */
package pl.velrabex.util.collection.map.bimap

/**
 * A read-only [BiMap] over two maps built by the caller: [forward] from key to value and
 * [backward] from value to key.
 */
class BiMapImpl<K, V>(
    private val forward: Map<K, V>,
    private val backward: Map<V, K>,
) : BiMap<K, V>, Map<K, V> by forward {

    /**
     * PUBLICATION: racing threads may each build a view, but all of them get the first one stored.
     */
    override val inverse: BiMap<V, K> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BiMapImpl(backward, forward)
    }

    override fun equals(other: Any?): Boolean = pl.velrabex.util.collection.map.bimap.equals(this, other)

    /**
     * The hash is computed from forward alone.
     */
    override fun hashCode(): Int = hashCodeOf(forward)

    override fun toString(): String = forward.toString()
}
