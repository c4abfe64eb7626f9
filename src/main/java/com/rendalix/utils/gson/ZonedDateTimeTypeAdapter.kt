/*
 * Maps ZonedDateTime to an ISO string carrying offset and, when it differs, a bracketed region ID.
 * Null values and unreadable input both map to null.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime?>() {
    val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    override fun write(out: JsonWriter, value: ZonedDateTime?) {
        if (value == null || out.value(formatter.format(value)) == null) {
            out.nullValue()
        }
    }

    /**
     * A string without an offset, or any other parse failure, is caught and returned as null
     * rather than thrown to the caller.
     */
    override fun read(`in`: JsonReader): ZonedDateTime? {
        return try {
            ZonedDateTime.parse(Streams.parse(`in`).asString, formatter)
        } catch (ex: Exception) {
            null
        }
    }
}
