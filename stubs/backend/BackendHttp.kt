// Stand-in for the app's backend (see BackendStandIn): HTTP and JSON helpers shared by the
// handlers — status errors, JSON building and body field access, multipart parsing and PNG
// generation for served images.
package com.rendalix.stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO

/** Ends a request with [status]; the message goes to the client as `{"message": ...}`. */
internal class HttpError(val status: Int, message: String) : RuntimeException(message)

internal fun badRequest(message: String): Nothing = throw HttpError(400, message)
internal fun unauthorized(message: String): Nothing = throw HttpError(401, message)
internal fun forbidden(message: String): Nothing = throw HttpError(403, message)
internal fun notFound(message: String): Nothing = throw HttpError(404, message)
internal fun conflict(message: String): Nothing = throw HttpError(409, message)

/** One HTTP answer. */
internal class Reply(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) =
            Reply(status, GSON.toJson(element).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

        /** The answer to posts whose Retrofit type is ResponseBody: any 2xx works. */
        fun ok() = json(JsonObject())
    }
}

/** Nulls are written, so every field of a response is present (Gson on the app side ignores Kotlin defaults). */
internal val GSON: Gson = GsonBuilder().serializeNulls().create()

/** Instants as the app's ISO_INSTANT adapter reads them, e.g. 2024-05-01T10:20:30Z. */
internal fun iso(instant: Instant): String = DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(ChronoUnit.SECONDS))

/** Client times look like 2024-05-01T10:20:30.123000+02:00; anything unparsable gives null. */
internal fun parseTime(text: String?): OffsetDateTime? =
    text?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }

/** Kotlin values to JSON: maps become objects, iterables arrays, Instants ISO strings. */
internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Instant -> JsonPrimitive(iso(value))
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), toJson(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(toJson(it)) } }
    else -> JsonPrimitive(value.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }

// ---- reading request bodies: a missing or mistyped required field answers 400 ----

internal fun JsonObject.opt(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }

private fun JsonElement.primitiveOrNull(): JsonPrimitive? = if (isJsonPrimitive) asJsonPrimitive else null

internal fun JsonObject.optInt(key: String): Int? {
    val p = opt(key)?.primitiveOrNull() ?: return null
    val d = runCatching { p.asDouble }.getOrNull() ?: badRequest("'$key' must be a number")
    if (d != Math.floor(d)) badRequest("'$key' must be a whole number")
    return d.toInt()
}

internal fun JsonObject.optLong(key: String): Long? {
    val p = opt(key)?.primitiveOrNull() ?: return null
    return runCatching { p.asBigDecimal.longValueExact() }.getOrNull() ?: badRequest("'$key' must be a whole number")
}

internal fun JsonObject.optDouble(key: String): Double? {
    val p = opt(key)?.primitiveOrNull() ?: return null
    return runCatching { p.asDouble }.getOrNull() ?: badRequest("'$key' must be a number")
}

internal fun JsonObject.optString(key: String): String? {
    val e = opt(key) ?: return null
    val p = e.primitiveOrNull()
    if (p == null || !p.isString) badRequest("'$key' must be a string")
    return p.asString
}

internal fun JsonObject.optBool(key: String): Boolean? {
    val e = opt(key) ?: return null
    val p = e.primitiveOrNull()
    if (p == null || !p.isBoolean) badRequest("'$key' must be true or false")
    return p.asBoolean
}

internal fun JsonObject.optArray(key: String): JsonArray? {
    val e = opt(key) ?: return null
    if (!e.isJsonArray) badRequest("'$key' must be an array")
    return e.asJsonArray
}

internal fun JsonObject.optObject(key: String): JsonObject? {
    val e = opt(key) ?: return null
    if (!e.isJsonObject) badRequest("'$key' must be an object")
    return e.asJsonObject
}

internal fun JsonObject.reqInt(key: String): Int = optInt(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqLong(key: String): Long = optLong(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqDouble(key: String): Double = optDouble(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqString(key: String): String = optString(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqBool(key: String): Boolean = optBool(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqArray(key: String): JsonArray = optArray(key) ?: badRequest("'$key' is required")
internal fun JsonObject.reqObject(key: String): JsonObject = optObject(key) ?: badRequest("'$key' is required")

/** The strings of an array field (photo ids, lost property); other element types answer 400. */
internal fun JsonObject.stringList(key: String, required: Boolean = false): List<String> {
    val array = (if (required) reqArray(key) else optArray(key)) ?: return emptyList()
    return array.map { e ->
        val p = if (e.isJsonPrimitive) e.asJsonPrimitive else null
        if (p == null || !p.isString) badRequest("'$key' must hold strings")
        p.asString
    }
}

/** The whole numbers of an array field (code and equipment ids). */
internal fun JsonObject.intList(key: String, required: Boolean = false): List<Int> {
    val array = (if (required) reqArray(key) else optArray(key)) ?: return emptyList()
    return array.map { e ->
        val d = (if (e.isJsonPrimitive) runCatching { e.asDouble }.getOrNull() else null)
            ?: badRequest("'$key' must hold numbers")
        if (d != Math.floor(d)) badRequest("'$key' must hold whole numbers")
        d.toInt()
    }
}

// ---- multipart/form-data ----

internal class MultipartPart(val name: String?, val fileName: String?, val contentType: String?, val data: ByteArray)

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    var i = maxOf(from, 0)
    val last = haystack.size - needle.size
    outer@ while (i <= last) {
        for (j in needle.indices) if (haystack[i + j] != needle[j]) { i++; continue@outer }
        return i
    }
    return -1
}

/** Splits a multipart body (already de-chunked by the HTTP server) into its parts. */
internal fun parseMultipart(contentType: String?, body: ByteArray): List<MultipartPart> {
    if (contentType == null || !contentType.lowercase().startsWith("multipart/")) badRequest("multipart body expected")
    val boundary = Regex("boundary=(\"([^\"]+)\"|([^;\\s]+))", RegexOption.IGNORE_CASE).find(contentType)
        ?.let { it.groupValueOr(2) ?: it.groupValueOr(3) }
        ?: badRequest("multipart boundary missing")
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val nextDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
    val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
    val parts = mutableListOf<MultipartPart>()
    var pos = indexOf(body, delimiter, 0)
    if (pos < 0) badRequest("multipart delimiter not found")
    while (true) {
        pos += delimiter.size
        if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
        if (pos < body.size && body[pos] == '\r'.code.toByte()) pos++
        if (pos < body.size && body[pos] == '\n'.code.toByte()) pos++
        val headersEnd = indexOf(body, headerEnd, pos)
        if (headersEnd < 0) badRequest("malformed multipart part")
        val headers = String(body, pos, headersEnd - pos, Charsets.ISO_8859_1).split("\r\n")
            .mapNotNull { line -> line.indexOf(':').takeIf { it > 0 }?.let { line.substring(0, it).trim().lowercase() to line.substring(it + 1).trim() } }
            .toMap()
        val dataStart = headersEnd + headerEnd.size
        val dataEnd = indexOf(body, nextDelimiter, dataStart)
        if (dataEnd < 0) badRequest("unterminated multipart part")
        val disposition = headers["content-disposition"].orEmpty()
        fun param(name: String) = Regex("(?:^|;)\\s*$name=\"([^\"]*)\"", RegexOption.IGNORE_CASE).find(disposition)?.groupValues?.get(1)
            ?: Regex("(?:^|;)\\s*$name=([^;\\s]+)", RegexOption.IGNORE_CASE).find(disposition)?.groupValues?.get(1)
        parts += MultipartPart(param("name"), param("filename"), headers["content-type"], body.copyOfRange(dataStart, dataEnd))
        pos = dataEnd + 2
    }
    return parts
}

private fun MatchResult.groupValueOr(index: Int): String? = groups[index]?.value

// ---- images ----

/** "#rrggbb" to an RGB int; anything else answers grey. */
internal fun parseRgb(text: String?): Int =
    text?.removePrefix("#")?.takeIf { it.length == 6 }?.toIntOrNull(16) ?: 0x808080

/** A solid-colour PNG, used for pictograms, Wenn images and seeded photos. */
internal fun solidPng(rgb: Int, width: Int = 64, height: Int = 64): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    try {
        g.color = java.awt.Color(rgb)
        g.fillRect(0, 0, width, height)
    } finally {
        g.dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
