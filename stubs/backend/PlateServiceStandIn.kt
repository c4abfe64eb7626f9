// Stand-in for the plate-recognition service that
// src/main/java/pl/velrabex/carplatescanner/integrations/agplateapi/AgplateapiCarPlateOcrScanner.kt
// posts to (POST https://plate-recognition.example/api/plate, {"imageSrc": base64 JPEG}, Basic
// credential): a JDK HttpServer on 127.0.0.1 that checks the credential, decodes the picture and
// reads the plate with Debian's `tesseract` (com.rendalix.stubs.Tesseract), answering
// {plateNumber, score, country?} or an error status with {"Message"}. While it runs, https URLs of
// that host are routed to it by a URL stream handler, so the app's URL stays as it is.
package com.rendalix.stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rendalix.stubs.Tesseract
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Base64
import javax.imageio.ImageIO

/** A running plate service that accepts `Basic base64(credential)`; close() stops it. */
class PlateServiceStandIn private constructor(private val server: HttpServer) : AutoCloseable {
    override fun close() {
        System.clearProperty(PORT)
        server.stop(0)
    }

    companion object {
        private const val HOST = "plate-recognition.example"
        private const val PORT = "rendalix.plateServicePort"
        private const val ROUTED = "rendalix.plateServiceRouted"

        /** Country signs of the EU band left of the plate, as the service names countries. */
        private val bands = mapOf("D" to "eu-de", "A" to "eu-at", "F" to "eu-fr", "E" to "eu-es", "DK" to "eu-dk",
            "PL" to "eu-pl", "I" to "eu-it", "CZ" to "eu-cz", "SK" to "eu-sk", "CH" to "eu-ch", "NL" to "eu-nl")

        fun start(credential: String): PlateServiceStandIn {
            val expected = "Basic " + Base64.getEncoder().encodeToString(credential.toByteArray())
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            server.createContext("/api/plate") { exchange ->
                val (status, body) = runCatching { answer(exchange, expected) }.getOrElse { error(500, it.toString()) }
                val bytes = body.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            routeOnce()
            System.setProperty(PORT, server.address.port.toString())
            return PlateServiceStandIn(server)
        }

        private fun error(status: Int, message: String) = status to JsonObject().apply { addProperty("Message", message) }

        private fun answer(exchange: HttpExchange, expected: String): Pair<Int, JsonObject> {
            if (exchange.requestMethod != "POST") return error(405, "POST expected")
            if (exchange.requestHeaders.getFirst("Authorization") != expected) return error(401, "Authorization has been denied")
            val source = runCatching {
                JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject.get("imageSrc").asString
            }.getOrNull() ?: return error(400, "imageSrc expected")
            val image = runCatching { Base64.getMimeDecoder().decode(source) }.getOrNull()
            if (image == null || ImageIO.read(ByteArrayInputStream(image)) == null) return error(400, "imageSrc is not a picture")
            val words = Tesseract.words(image) ?: return error(422, "The picture could not be read")
            // The plate is written in the largest letters, read in tesseract's order; a leading country sign is the EU band.
            val tallest = words.maxOfOrNull { it[9].toInt() } ?: return error(404, "No plate found")
            val plateWords = words.filter { it[9].toInt() * 10 >= tallest * 6 }
            val tokens = plateWords.map { it[11].uppercase().replace(Regex("[^A-ZÄÖÜ0-9-]"), "") }.filter { it.isNotEmpty() }
            val country = tokens.firstOrNull()?.let { bands[it] }?.takeIf { tokens.size > 2 }
            val plate = tokens.drop(if (country != null) 1 else 0).joinToString(" ")
            if (plate.none { it.isDigit() }) return error(404, "No plate found")
            return 200 to JsonObject().apply {
                addProperty("plateNumber", plate)
                addProperty("score", plateWords.map { it[10].toDouble() }.average() / 100)
                country?.let { addProperty("country", it) }
            }
        }

        /** A URL handler factory can be set once a JVM; the port is read per connection. */
        @Synchronized
        private fun routeOnce() {
            if (System.getProperty(ROUTED) != null) return
            val jdkHttps = URL("https://$HOST/")
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection {
                        val port = System.getProperty(PORT)
                        return if (u.host == HOST && port != null) URL("http", "127.0.0.1", port.toInt(), u.file).openConnection()
                        else URL(jdkHttps, u.toExternalForm()).openConnection()
                    }
                }
            }
            System.setProperty(ROUTED, "true")
        }
    }
}
