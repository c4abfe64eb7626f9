package com.example.update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Update phases: Init and NotAvailable are stateless singletons, the others expose actions.
 */
public interface UpdateState {

  public final class Init implements UpdateState {

     @NotNull
     public static final UpdateState.Init INSTANCE = new UpdateState.Init();

     public Init() {
     }

     @Override
     public boolean equals(@Nullable Object o) {
        if (this == o) {
           return true;
        }
        if (!(o instanceof UpdateState.Init)) {
           return false;
        }
        return true;
     }

     @Override
     public int hashCode() {
        // Constant hash stays consistent with equals, which treats every Init as equal.
        return -2129018934;
     }

     @Override
     @NotNull
     public String toString() {
        return "Init";
     }

  }

  public final class NotAvailable implements UpdateState {

     @NotNull
     public static final UpdateState.NotAvailable INSTANCE = new UpdateState.NotAvailable();

     public NotAvailable() {
     }

     @Override
     public boolean equals(@Nullable Object o) {
        if (this == o) {
           return true;
        }
        if (!(o instanceof UpdateState.NotAvailable)) {
           return false;
        }
        return true;
     }

     @Override
     public int hashCode() {
        // Constant hash stays consistent with equals, which treats every NotAvailable as equal.
        return -1138721296;
     }

     @Override
     @NotNull
     public String toString() {
        return "NotAvailable";
     }

  }

  /**
   * Unlike Optional, this state offers no way to decline the update.
   */
  public interface Required extends UpdateState {

    void startUpdate();

    boolean getInProgress();

    boolean getLockApp();

  }

  public interface Optional extends UpdateState {

    void startUpdate();

    void declineUpdate();

    boolean getInProgress();

    boolean getShouldPrompt();

  }

  public interface Downloaded extends UpdateState {

    /**
     * Kotlin suspend function; Java callers pass a Continuation and may receive a suspension
     * marker.
     */
    @Nullable
    Object completeUpdate(@NotNull Continuation<? super Unit> continuation);

  }

  public interface Downloading extends UpdateState {

    int getProgressPercent();

  }

}
