package pl.velrabex.util.collection.map.bimap

/**
 * Only another BiMap can be equal. Sizes must match, and every key must map to an equal value in
 * both.
 */
internal fun equals(bimap: BiMap<*, *>, other: Any?): Boolean {
    if (bimap === other) {
        return true
    }
    if (other !is BiMap<*, *>) {
        return false
    }
    if (other.size != bimap.size) {
        return false
    }

    for (entry in bimap.entries) {
        val key = entry.key
        val value = entry.value
        if (value == null) {
            // A null value only matches a key that is present and mapped to null
            if (other[key] == null && other.containsKey(key)) {
                continue
            }
            return false
        }
        // A key missing from other reads as null, so it never equals a non-null value.
        if (value != other[key]) {
            return false
        }
    }
    return true
}

/**
 * A sum of entry hashes is independent of iteration order; overflow just wraps.
 */
internal fun hashCodeOf(map: Map<*, *>): Int {
    var hash = 0
    for (entry in map.entries) {
        hash += entry.hashCode()
    }
    return hash
}

/**
 * A map whose values are unique as well as its keys, so it can be read backwards through [inverse].
 */
interface BiMap<K, V> : Map<K, V> {
    /** The same mappings from value to key. */
    val inverse: BiMap<V, K>
}
