package com.rendalix

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Gson adapter for [Instant]: written as ISO-8601 UTC text such as 2024-05-01T10:20:30Z, read
 * from ISO-8601 text with a Z or a numeric offset. Null stays null.
 */
class JavaTimeInstantTypeAdapter : TypeAdapter<Instant?>() {

    override fun write(out: JsonWriter, value: Instant?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_INSTANT.format(value))
        }
    }

    override fun read(reader: JsonReader): Instant? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return try {
            Instant.parse(text)
        } catch (e: DateTimeParseException) {
            OffsetDateTime.parse(text).toInstant()
        }
    }

    companion object {
        @JvmField
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
                if (type.rawType == Instant::class.java) {
                    JavaTimeInstantTypeAdapter() as TypeAdapter<T>
                } else {
                    null
                }
        }
    }
}
