/*
 * Maps LocalDate to an ISO date string of year, month and day, and reads it back the same way.
 * Null values are written as JSON null.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateTypeAdapter : TypeAdapter<LocalDate?>() {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null || out.value(formatter.format(value)) == null) {
            out.nullValue()
        }
    }

    /**
     * Reading a date-time string fails here because ISO_LOCAL_DATE rejects trailing text, and the
     * failure, like any other, becomes null.
     */
    override fun read(`in`: JsonReader): LocalDate? {
        return try {
            LocalDate.parse(Streams.parse(`in`).asString, formatter)
        } catch (ex: Exception) {
            null
        }
    }
}
