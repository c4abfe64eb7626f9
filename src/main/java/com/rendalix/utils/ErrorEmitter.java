package com.rendalix.utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Emits errors to an error event stream.
 */
public interface ErrorEmitter<T> {
    /**
     * Emit an error on the error event-bus
     * @param error: error to be emitted
     */
    @Nullable Object emitError(T error, @NotNull Continuation<? super Unit> $completion);

    /**
     * Non-suspending version of [emitError]
     * @param error: error to be emitted
     */
    void tryEmitError(T error);

    /**
     * Event bus containing all emitted errors
     */
    @NotNull Flow<T> getErrorEvents();
}
