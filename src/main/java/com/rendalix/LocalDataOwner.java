/*
 * Contract for an owner that can clear its locally stored data as a suspending Kotlin operation:
 * it takes a Continuation and returns a nullable Object.
 */
package com.rendalix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocalDataOwner {
    @Nullable
    Object clearLocalData(@NotNull Continuation<? super Unit> continuation);
}
