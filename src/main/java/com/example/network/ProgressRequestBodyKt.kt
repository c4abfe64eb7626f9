/*
 * Wraps any RequestBody in a ProgressRequestBody reporting to callback.
 */
@file:JvmName("ProgressRequestBodyKt")

package com.example.network

import okhttp3.RequestBody

fun RequestBody.withProgress(callback: ProgressCallback): ProgressRequestBody {
    return ProgressRequestBody(this, callback)
}
