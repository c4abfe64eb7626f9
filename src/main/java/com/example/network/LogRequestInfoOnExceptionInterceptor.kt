/*
 * Wraps each call so that any failure thrown down the chain is logged with method, URL, elapsed
 * time and connection, then rethrown unchanged to the caller.
 */
package com.example.network

import java.io.IOException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import okhttp3.Interceptor
import okhttp3.Response

class LogRequestInfoOnExceptionInterceptor(
    private val logger: (String) -> Unit,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startNanos = System.nanoTime()

        return try {
            chain.proceed(chain.request())
        } catch (e: Throwable) {
            // Elapsed time covers everything downstream up to the failure, e.g. 1,500,000,000 ns
            // prints as 1.5s.
            val tookNanos = System.nanoTime() - startNanos

            // Logging must never hide the original failure
            runCatching {
                val took = tookNanos.toDuration(DurationUnit.NANOSECONDS)
                val request = chain.request()
                val msg = String.format(
                    "Request call failed. method=%s url=%s time=%s con=%s",
                    request.method, request.url.toString(), took.toString(), chain.connection(),
                )
                logger(msg)
            }
            // Rethrows the same instance, not a wrapper.
            throw e
        }
    }
}
