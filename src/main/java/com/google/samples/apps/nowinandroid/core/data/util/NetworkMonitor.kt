package com.google.samples.apps.nowinandroid.core.data.util

import kotlinx.coroutines.flow.Flow

/**
 * Utility for reporting app connectivity status
 */
interface NetworkMonitor {

  /**
   * Boolean stream where true means the app is online; collect it to observe changes.
   */
  val isOnline: Flow<Boolean>

}
