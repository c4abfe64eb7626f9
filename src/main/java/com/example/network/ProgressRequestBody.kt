/*
 * Counts bytes as a wrapped body is written: writeTo routes the delegate's output through a
 * buffered CountingSink, which forwards each chunk, then reports chunk size, running total and
 * declared length.
 */
package com.example.network

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val callback: ProgressCallback,
) : RequestBody() {

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        // A fresh CountingSink per call restarts the count at zero if the body is written more
        // than once.
        val countingSink = CountingSink(sink, callback).buffer()
        delegate.writeTo(countingSink)
        // Flushing pushes the buffered tail through CountingSink, so the final bytes are reported.
        countingSink.flush()
    }

    // Counts written bytes and reports them against the body's total length
    inner class CountingSink(
        delegate: Sink,
        val callback: ProgressCallback,
    ) : ForwardingSink(delegate) {
        val total = this@ProgressRequestBody.delegate.contentLength()
        var uploaded = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            uploaded += byteCount
            callback.onProgress(byteCount, uploaded, total)

            if (uploaded == total) {
                callback.onFinished(total)
            }
        }
    }
}
