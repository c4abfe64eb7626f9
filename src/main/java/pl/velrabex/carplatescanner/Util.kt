/*
 * Converts a Bitmap to full-quality JPEG bytes, reads a stream as UTF-8 text, and builds the
 * request JSON that carries the bytes as base64 under "imageSrc".
 */
package pl.velrabex.carplatescanner

import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.readText
import kotlin.io.use
import org.json.JSONObject

@WorkerThread
fun bitMapToByteArray(bitmap: Bitmap) = ByteArrayOutputStream().use {
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    it.toByteArray()
}

fun getJson(input: InputStream) = InputStreamReader(input, Charsets.UTF_8).readText()

fun toRequestJsonString(data: ByteArray) = JSONObject().apply {
    put("imageSrc", Base64.encodeToString(data, Base64.DEFAULT))
}.toString()
