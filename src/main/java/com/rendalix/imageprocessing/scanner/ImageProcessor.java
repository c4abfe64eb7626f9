package com.rendalix.imageprocessing.scanner;

import androidx.annotation.WorkerThread;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * process is a Kotlin suspend function. It returns either the result or the suspension marker, and
 * $completion receives the result later.
 */
public interface ImageProcessor<I, T> extends Closeable {

    /**
     * Processes the input image.
     */
    @WorkerThread
    @Nullable
    Object process(
            I inputImage,
            @NotNull Continuation<? super T> $completion
    );

}
