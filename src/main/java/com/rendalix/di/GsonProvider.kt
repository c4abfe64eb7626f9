/*
 * Keeps one shared Gson, built on first access to GsonProvider, that writes maps with
 * object-valued keys as arrays of key-value pairs and registers JavaTimeInstantTypeAdapter's
 * factory plus Gson's enum factory.
 */
package com.rendalix.di

import com.rendalix.JavaTimeInstantTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.TypeAdapters

object GsonProvider {
    @JvmField
    val gson: Gson
    init {
        val builder = GsonBuilder()
        builder.enableComplexMapKeySerialization()
        gson = builder.registerTypeAdapterFactory(JavaTimeInstantTypeAdapter.FACTORY)
            .registerTypeAdapterFactory(TypeAdapters.ENUM_FACTORY)
            .create()

    }
}
