/*
 * Swaps the body of requests tagged with a ProgressCallback for one reporting upload progress;
 * untagged requests proceed unchanged.
 */
package com.example.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class ProgressInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val callback = request.tag(ProgressCallback::class.java)
        return if (callback != null) {
            request = wrapRequest(request, callback)
            chain.proceed(request)
        } else {
            chain.proceed(request)
        }
    }

    fun wrapRequest(request: Request, callback: ProgressCallback): Request {
        // Keeps the method and other request fields; a null body stays null, so bodiless requests
        // get no reporting.
        return request.newBuilder().method(
            request.method, request.body?.withProgress(callback)
        ).build()
    }
}
