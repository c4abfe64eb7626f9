/*
 * Maps LocalDateTime to an ISO local date-time string without offset or zone, such as 10:15:30
 * after a date joined by T. Null and failed parses both come back as null.
 */
package com.rendalix.utils.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime?>() {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override fun write(out: JsonWriter, value: LocalDateTime?) {
        if (value == null || out.value(formatter.format(value)) == null) {
            out.nullValue()
        }
    }

    /**
     * Any exception, including a JSON null or text missing its time part, is caught and turned
     * into null, so a bad field does not stop the surrounding document from loading.
     */
    override fun read(`in`: JsonReader): LocalDateTime? {
        return try {
            return LocalDateTime.parse(Streams.parse(`in`).asString, formatter)
        } catch (ex: Exception) {
            null
        }
    }
}
