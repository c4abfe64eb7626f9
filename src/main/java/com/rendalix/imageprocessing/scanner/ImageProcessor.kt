package com.rendalix.imageprocessing.scanner

import androidx.annotation.WorkerThread
import java.io.Closeable

/**
 * Processes an input image into a result; closing releases what the processor holds.
 */
interface ImageProcessor<I, T> : Closeable {

    /**
     * Processes the input image.
     */
    @WorkerThread
    suspend fun process(inputImage: I): T

}
