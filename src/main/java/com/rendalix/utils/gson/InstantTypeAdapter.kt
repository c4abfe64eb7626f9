/*
 * Converts Instant values to and from JSON strings in the ISO-8601 instant form, which is always
 * written in UTC with a trailing Z. Writing turns null into JSON null, and reading turns any
 * unreadable input into null rather than throwing.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

class InstantTypeAdapter : TypeAdapter<Instant?>() {
    val formatter = DateTimeFormatter.ISO_INSTANT
    override fun write(out: JsonWriter, value: Instant?) {
        // The formatted string is written while the condition is checked, so only a null Instant
        // reaches the nullValue call.
        if (value == null || out.value(formatter.format(value)) == null) {
            out.nullValue()
        }
    }

    override fun read(`in`: JsonReader): Instant? {
        return try {
            // Streams.parse consumes the whole next element, so the reader stays in step even when
            // the conversion below fails; a JSON null or an element with no string form throws
            // here and ends in the catch.
            val text: String? = Streams.parse(`in`).asString
            // Instant::from pulls the instant out of the parsed fields, which the ISO instant
            // pattern always supplies.
            return formatter.parse(text) { temporal: TemporalAccessor? ->
                Instant.from(
                    temporal
                )
            }
        } catch (ex: Exception) {
            null
        }
    }
}
