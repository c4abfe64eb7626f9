/*
 * Sends an image to a remote plate-recognition endpoint and maps the reply to a ScannerResponse.
 * scan base64-encodes the bytes into a JSON body, and sendRequest POSTs it with a Basic
 * Authorization header. A 200 reply goes through parseResponse. Any other status, and any
 * exception along the way, becomes a failed Result, because the whole exchange runs inside
 * runCatching.
 */
package pl.velrabex.carplatescanner.integrations.agplateapi

import android.net.Uri
import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import pl.velrabex.carplatescanner.ICarPlateOcrScanner
import pl.velrabex.carplatescanner.ScannerServiceException
import pl.velrabex.carplatescanner.getJson
import pl.velrabex.carplatescanner.toRequestJsonString
import pl.velrabex.carplatescanner.integrations.rekor.ScannerResponse

class AgplateapiCarPlateOcrScanner(
    private val authorization: String
) : ICarPlateOcrScanner {

    companion object {
        private const val BASE_API_URL = "https://plate-recognition.example/api"
        private const val ENDPOINT_RECOGNIZE_BYTES = "$BASE_API_URL/plate"
    }

    private fun parseResponse(jsonString: String) =
        JSONObject(jsonString).run {
            // plateNumber is required, so a missing key throws and the scan's Result fails.
            val licenseNumber = getString("plateNumber")
            // A missing or non-numeric score yields null, and 0.93 becomes 0.93f.
            val score =
                runCatching { getDouble("score") }.getOrNull()?.toFloat()
            // "eu-pl" becomes "PL" through parseRegion, and a missing key becomes null.
            val region =
                runCatching { parseRegion(getString("country")) }.getOrNull()
            ScannerResponse(
                plateNumber = licenseNumber,
                score = score,
                country = region
            )
        }

    override fun scan(data: ByteArray) = Uri.parse(ENDPOINT_RECOGNIZE_BYTES).sendRequest(
        authorization,
        toRequestJsonString(data)
    )

    private fun Uri.sendRequest(
        authorization: String,
        jsonData: String
    ) = runCatching {
        val urlConnection =
            FirebasePerfUrlConnection.instrument(URL(toString()).openConnection()) as HttpURLConnection
        urlConnection.run {
            requestMethod = "POST"
            // Enables the request body. The writer below is closed by use before responseCode is
            // read, so the body is complete when the request is sent.
            doOutput = true
            setRequestProperty(
                "Authorization",
                "Basic ${Base64.encodeToString(authorization.toByteArray(), Base64.NO_WRAP)}"
            )
            setRequestProperty("Content-Type", "application/json")
            OutputStreamWriter(outputStream, Charsets.UTF_8).use {
                it.write(jsonData)
            }
            when (responseCode) {
                200 -> inputStream.use {
                    parseResponse(getJson(it))
                }
                else -> {
                    val requestErrorContent = errorStream.use {
                        getJson(it)
                    }
                    // Uses the error JSON's "Message" field. If the body isn't JSON or lacks that
                    // field, it reports the status code, the response message and the raw body
                    // instead.
                    throw ScannerServiceException(
                        runCatching {
                            JSONObject(requestErrorContent).getString("Message")
                        }.getOrElse {
                            "status_code=${responseCode}, responseMessage=${responseMessage} json_content=$requestErrorContent"
                        }
                    )
                }
            }
        }
    }
}
