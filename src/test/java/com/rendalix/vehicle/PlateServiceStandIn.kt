package com.rendalix.vehicle

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the plate-recognition service the app posts to at
 * https://plate-recognition.example/api/plate: a local HTTP server answering [status] with [answer];
 * the app's URL is routed to it (other https URLs keep the JDK's handler). [requests] holds the
 * Authorization header and JSON body of each call.
 */
class PlateServiceStandIn(private val status: Int, private val answer: String) : AutoCloseable {
    val requests = CopyOnWriteArrayList<Pair<String?, String>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/plate") { exchange ->
            requests += exchange.requestHeaders.getFirst("Authorization") to exchange.requestBody.readBytes().decodeToString()
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        routeOnce()
        System.setProperty(PORT, server.address.port.toString())
    }

    override fun close() {
        System.clearProperty(PORT)
        server.stop(0)
    }

    private companion object {
        const val HOST = "plate-recognition.example"
        const val PORT = "vehicle.plateServicePort"
        const val ROUTED = "vehicle.plateServiceRouted"

        /** A URL handler factory can be set once a JVM; the port is read per connection. */
        @Synchronized
        fun routeOnce() {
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
