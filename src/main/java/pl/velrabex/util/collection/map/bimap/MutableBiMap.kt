/*
 * The contract for a changeable bimap whose inverse can also be changed.
 */
package pl.velrabex.util.collection.map.bimap

/**
 * A [BiMap] that can be changed. Putting a value that another key already holds fails, so both
 * directions always stay one to one.
 */
interface MutableBiMap<K, V> : BiMap<K, V>, MutableMap<K, V> {
    /**
     * Narrowed so that edits can go through the inverse.
     */
    override val inverse: MutableBiMap<V, K>
}
