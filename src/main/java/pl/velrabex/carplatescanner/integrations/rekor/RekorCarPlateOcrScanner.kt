/*
 * Sends an image to the recognize_bytes endpoint and parses the reply. scan builds the query from
 * the vehicle flag, country code, secret key and a topn of 1. It then Base64-encodes the bytes and
 * POSTs them with a fixed length. A 200 body is parsed by Gson into an OpenalprResponse; any other
 * status has its error body read into an OpenalprException message. Exceptions raised while
 * encoding, connecting or reading are returned as Result.failure wrapping OpenalprException
 * instead of being thrown.
 */
package pl.velrabex.carplatescanner.integrations.rekor

import android.net.Uri
import android.util.Base64

import androidx.annotation.WorkerThread

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import pl.velrabex.carplatescanner.integrations.rekor.model.OpenalprResponse

class RekorCarPlateOcrScanner(
  private val secretKey: String
) : IRekorCarPlateOcrScanner() {

  /**
   * Joins all lines with their line breaks dropped. use closes the reader and the stream it wraps,
   * and an empty stream gives an empty string.
   */
  fun getJson(inputStream: InputStream): String {
    BufferedReader(InputStreamReader(inputStream)).use { reader ->
      var line: String?
      var json = ""
      do {
        line = reader.readLine()
        if (line != null) {
          json += line
        }
      } while (line != null)
      return json
    }
  }

  companion object {
    const val BASE_API_URL = "https://api.openalpr.com/v3"
    const val ENDPOINT_RECOGNIZE_BYTES: String = "${BASE_API_URL}/recognize_bytes"
  }

  private val gson =
    Gson()

  /**
   * Thread safety : Unknown
   * Perf measurement : Yes
   */
  @WorkerThread
  override fun scan(
    data: ByteArray,
    country: Region,
    recognizeVehicle: Boolean
  ): Result<OpenalprResponse> {
    val openalprUrl = Uri.parse(ENDPOINT_RECOGNIZE_BYTES).buildUpon()

    openalprUrl.appendQueryParameter("recognize_vehicle", if (recognizeVehicle) "1" else "0")
    openalprUrl.appendQueryParameter("country", country.rawValue)
    openalprUrl.appendQueryParameter("secret_key", secretKey)
    openalprUrl.appendQueryParameter("topn", "1")
    // Base64.DEFAULT inserts line breaks into the output, so the body length is the size of the
    // encoded array, not of the raw image. The return inside getOrElse exits scan early.
    val bytesBase64 = runCatching { Base64.encode(data, Base64.DEFAULT) }
      .getOrElse { return Result.failure(OpenalprException(it)) }
    return runCatching {
      val connection = URL(openalprUrl.build().toString())
        .openConnection() as HttpURLConnection
      connection.requestMethod = "POST"
      // Declaring the exact length lets the body stream without buffering; writing a different
      // number of bytes makes the request fail.
      connection.setFixedLengthStreamingMode(bytesBase64.size)
      connection.doOutput = true
      val outputStream = connection.outputStream
      // Closing the output stream completes the request body before the response code is read.
      outputStream.use { outputStream.write(bytesBase64) }

      runCatching {
        // Reading responseCode sends the request and waits for the reply; an IOException here is
        // turned into a failure by the inner getOrElse.
        val statusCode = connection.responseCode

        if (statusCode == HttpURLConnection.HTTP_OK) {
          val inputStream = connection.inputStream
          Result.success(gson.fromJson(getJson(inputStream), OpenalprResponse::class.java))
        } else {
          // Any non-200 status reads errorStream instead of inputStream, and the status, message
          // and body are packed into the exception text.
          val json = getJson(connection.errorStream)
          val msg =
            "status_code=${statusCode}, responseMessage=${connection.responseMessage} json_content=${json}"
          Result.failure(OpenalprException(msg))
        }
      }.getOrElse { error ->
        Result.failure(OpenalprException(error))
      }
    }.getOrElse {
      // Something is wrong with creating connection
      Result.failure(OpenalprException(it))
    }
  }
}
