package com.google.samples.apps.nowinandroid.core.data.util;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Utility for reporting app connectivity status
 */
public interface NetworkMonitor {

  /**
   * Boolean stream where true means the app is online; collect it to observe changes.
   */
  @NotNull
  Flow<Boolean> isOnline();

}
