/*
 * Maps LocalTime to an ISO time string such as 10:15 or 10:15:30, with seconds and fractions only
 * when present. Null is written as JSON null.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeTypeAdapter : TypeAdapter<LocalTime?>() {
    val formatter = DateTimeFormatter.ISO_LOCAL_TIME
    override fun write(out: JsonWriter, value: LocalTime?) {
        if (value == null || out.value(formatter.format(value)) == null) {
            out.nullValue()
        }
    }

    /**
     * Parse failures, JSON null and non-string elements all yield null instead of an exception.
     */
    override fun read(`in`: JsonReader): LocalTime? {
        return try {
            LocalTime.parse(Streams.parse(`in`).asString, formatter)
        } catch (ex: Exception) {
            null
        }
    }
}
