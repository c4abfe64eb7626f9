/*
 * Mutable bimap built on two androidx `ArrayMap`s of the given capacity.
 */
package pl.velrabex.util.collection.map.bimap

import androidx.collection.ArrayMap

class ArrayBiMap<K, V>(capacity: Int = 16)
    : MutableBiMapImpl<K, V>(ArrayMap(capacity), ArrayMap(capacity))
