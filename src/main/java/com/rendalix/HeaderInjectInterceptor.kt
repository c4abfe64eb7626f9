/*
 * Adds one named header to each outgoing request when the provider returns a value.
 */
package com.rendalix

import okhttp3.Interceptor
import okhttp3.Response

open class HeaderInjectInterceptor(
    private val headerName: String,
    private val headerValueProvider: () -> String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider runs again for every request. A null result forwards the original request
        // unchanged, and addHeader appends without replacing an existing header.
        val newRequest =
            headerValueProvider()?.let { headerValue ->
                chain.request().newBuilder()
                    .addHeader(headerName, headerValue)
                    .build()
            } ?: chain.request()
        return chain.proceed(newRequest)
    }
}
