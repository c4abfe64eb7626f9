/*
 * Builds bimaps from pairs or maps. Empty read-only results share one instance, and mutable
 * results are `HashBiMap`s filled by `putAll`.
 */
package pl.velrabex.util.collection.map.bimap

import kotlin.collections.emptyMap
import kotlin.collections.mapOf
import kotlin.collections.toMap

@JvmField
val emptyBiMap = BiMapImpl(emptyMap<Any, Any>(), emptyMap<Any, Any>())

// Shared empty instance, reused for every key/value type
fun <K, V> emptyBiMap(): BiMap<K, V> {
    // The cast is unchecked. The shared instance holds no entries of any type.
    return emptyBiMap as BiMap<K, V>
}

fun <K, V> mutableBiMapOf(vararg pairs: Pair<K, V>): MutableBiMap<K, V> {
    return biMapOf(*pairs).toMutableBiMap()
}

fun <K, V> biMapOf(vararg pairs: Pair<K, V>): BiMap<K, V> {
    return pairs.toMap().toBiMap()
}

fun <K, V> biMapOf(pair: Pair<K, V>): BiMap<K, V> {
    // Builds both directions directly from the one pair.
    return BiMapImpl(mapOf(pair), mapOf(Pair(pair.second, pair.first)))
}

fun <K, V> Map<K, V>.toBiMap(): BiMap<K, V> {
    return when {
        // `associate` keeps the last key for a repeated value.
        isNotEmpty() -> BiMapImpl(
            this,
            entries.associate { Pair(it.value, it.key) }
        )
        else -> emptyBiMap()
    }
}

fun <K, V> Map<K, V>.toMutableBiMap(): MutableBiMap<K, V> {
    return HashBiMap<K, V>().apply {
        putAll(this@toMutableBiMap)
    }
}
