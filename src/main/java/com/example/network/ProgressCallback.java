package com.example.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressCallback {

  @NotNull
  Companion Companion_2 = Companion.$$INSTANCE;

  /**
   * Progress is reported against total for the transfer identified by tag.
   */
  void onProgress(long tag, long progress, long total);

  void onFinished(long tag);

  public final class Companion {

    public static final Companion $$INSTANCE = new Companion();

    public Companion() {
    }

    // Returns a callback that forwards every event to both given callbacks, skipping null ones.
    @NotNull
    public final ProgressCallback merge(@Nullable final ProgressCallback first, @Nullable final ProgressCallback second) {
      // The result is never null; with both arguments null it ignores every event.
      return new ProgressCallback() {
        @Override
        public void onProgress(long tag, long progress, long total) {
          // The first callback always sees each event before the second.
          if (first != null) {
            first.onProgress(tag, progress, total);
          }

          if (second != null) {
            second.onProgress(tag, progress, total);
          }
        }

        @Override
        public void onFinished(long tag) {
          if (first != null) {
            first.onFinished(tag);
          }

          if (second != null) {
            second.onFinished(tag);
          }
        }
      };
    }
  }

  /**
   * Empty static bodies, so delegating here silently ignores either event.
   */
  public final class DefaultImpls {

    public static void onFinished(@NotNull ProgressCallback callback, long tag) {
    }

    public static void onProgress(@NotNull ProgressCallback callback, long tag, long progress, long total) {
    }
  }

}
