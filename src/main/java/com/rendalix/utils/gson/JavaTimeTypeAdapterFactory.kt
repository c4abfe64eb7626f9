/*
 * Gives Gson the matching java.time adapter when it asks for one of five types, and declines every
 * other type. Registered as a factory, it is consulted for each type Gson needs to serialize, so
 * fields of these types get ISO-8601 strings instead of reflective field-by-field output.
 */
package com.rendalix.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

class JavaTimeTypeAdapterFactory : TypeAdapterFactory {
    /**
     * The match is on the exact raw class, so any unlisted type returns null and Gson moves on to
     * its other factories.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        return when (rawType) {
            // The unchecked cast holds because each branch is reached only when T is exactly the
            // class the adapter handles.
            LocalDate::class.java -> LocalDateTypeAdapter() as TypeAdapter<T>?
            LocalTime::class.java -> LocalTimeTypeAdapter() as TypeAdapter<T>?
            LocalDateTime::class.java -> LocalDateTimeTypeAdapter() as TypeAdapter<T>?
            ZonedDateTime::class.java -> ZonedDateTimeTypeAdapter() as TypeAdapter<T>?
            Instant::class.java -> InstantTypeAdapter() as TypeAdapter<T>?
            else -> null
        }
    }
}
