package com.google.samples.apps.nowinandroid.core.data.util;

/**
 * Triggers data synchronization.
 */
public interface SyncManager {

  /**
   * Requests a sync.
   */
  void requestSync();
}
