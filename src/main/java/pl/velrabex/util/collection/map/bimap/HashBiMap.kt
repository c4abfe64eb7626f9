/*
 * Mutable bimap built on two `java.util.HashMap`s of the given capacity.
 */
package pl.velrabex.util.collection.map.bimap

import java.util.HashMap

class HashBiMap<K, V>(capacity: Int = 16)
    : MutableBiMapImpl<K, V>(
    HashMap<K, V>(capacity),
    HashMap<V, K>(capacity)
)
