/*
 * The factory must be added to the Retrofit builder before the converter it wraps, because
 * nextResponseBodyConverter searches only the factories registered after this one.
 */
package com.rendalix.data

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Turns an empty response body into null instead of letting the next converter (Gson) fail on
 * it; any other body goes to the next converter unchanged.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any?> =
            retrofit.nextResponseBodyConverter(this, type, annotations)
        // contentLength() returns -1 when the length is unknown, as with chunked bodies, so such a
        // body always goes to the delegate even if it turns out empty.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
