/*
 * Renders a Bundle as JSON text for log output, copying each key and turning nested Bundles into
 * nested objects. Any failure is logged as a Timber error and gives an empty string. The JvmName
 * fixes the class name that Java callers see.
 */
@file:JvmName("ActivityLifecycleLoggerKt")

package com.rendalix

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject
import timber.log.Timber

fun Intent.debugString() {
    listOfNotNull("extras=" to extras?.toDebugString())
}

fun Bundle.toDebugString() : CharSequence
    = toJsonString()

fun Bundle.toJSONObject() : JSONObject =
    JSONObject().also { json ->
        keySet().forEach { key -> json.put(key, get(key).asJsonValue()) }
    }

// Nested bundles become nested JSON objects; everything else goes through JSONObject.wrap
private fun Any?.asJsonValue() : Any? =
    if(this is Bundle)
        toJSONObject()
    else
        JSONObject.wrap(this)

/**
 * A failing put, for example a NaN Double that JSONObject rejects, lands here and is not thrown to
 * the lifecycle callback.
 */
fun Bundle.toJsonString() : CharSequence = runCatching {
    toJSONObject().toString()
}.onFailure { errors ->
    errors?.also { Timber.e(it) }
}.getOrDefault("")
