package com.rendalix.utils.loading_watcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface that keeps track of when loading is happening.
 */
public interface LoadingWatcher {

    /**
     * Function that wraps a block to keep track from when it started, and when it finished.
     *
     * @param underlying: block from which to keep record.
     *
     * @return result from [underlying]
     */
    <R> R wrap(@NotNull Function0<? extends R> underlying);

    /**
     * Function that wraps a suspend block to keep track from when it started, and when it finished.
     *
     * @param underlying: suspend method from which to keep record.
     *
     * @return result from [underlying]
     */
    @Nullable <R> Object wrapSuspend(@NotNull Function1<? super Continuation<? super R>, ?> underlying, @NotNull Continuation<? super R> $completion);

    /**
     * Set the internal loading state. Can be accessed through [isLoadingState]
     * @param isIt: New [Boolean] to update state about.
     */
    void notifyState(boolean isIt);

    /**
     * Returns true if loading is in progress.
     * @return [Boolean] value whether the scope is loading.
     */
    boolean isLoading();

    /**
     * Returns a [StateFlow] of the loading state.
     */
    @NotNull StateFlow<Boolean> isLoadingState();
}
