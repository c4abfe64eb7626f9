/*
 * Reads and writes a map as one JSON object, using the key adapter to turn each property name into
 * a key and the value adapter for each value. Keys pass through JSON text on both sides, so
 * reading mirrors writing.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * This is just like GSON's standard map type
 * adapter, but it doesn't write out extra [com.google.gson.JsonArray]s
 * around values.
 */
class MapTypeAdapter<K, V>(
    val keyTypeAdapter: TypeAdapter<K>,
    val valueTypeAdapter: TypeAdapter<V>
) : TypeAdapter<Map<K, V>?>() {
    override fun read(`in`: JsonReader): Map<K, V>? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }

        val map = mutableMapOf<K, V>()
        `in`.beginObject()

        while (`in`.hasNext()) {
            // The name is parsed as JSON text by the key adapter, matching the toJson call in
            // write.
            val key = keyTypeAdapter.fromJson(`in`.nextName())
            // The value is read even when the key is null so the reader stays positioned on the
            // next name; such entries are dropped and a repeated key keeps the last value.
            val value = valueTypeAdapter.read(`in`)
            if (key != null) {
                map[key] = value
            }
        }

        `in`.endObject()

        return map
    }

    override fun write(out: JsonWriter, value: Map<K, V>?) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.beginObject()

        for ((key, v) in value) {
            // toJson yields JSON text, so a String key a becomes the name "a" including its
            // quotes.
            out.name(keyTypeAdapter.toJson(key))
            valueTypeAdapter.write(out, v)
        }

        out.endObject()
    }
}
