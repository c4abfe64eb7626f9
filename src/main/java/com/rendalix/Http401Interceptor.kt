/*
 * Forwards every request unchanged and runs the onUnauthorized callback when the response status
 * is 401.
 */
package com.rendalix

import okhttp3.Interceptor
import okhttp3.Response

class Http401Interceptor(
    private val onUnauthorized: () -> Unit = {},
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            onUnauthorized()
        }
        // The 401 response is still returned to the caller after the callback runs.
        return response
    }
}
