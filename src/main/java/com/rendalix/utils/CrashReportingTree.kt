/*
 * Forwards Timber logs to Firebase Crashlytics. Messages at or above logPriorityThreshold become
 * Crashlytics log lines, and throwables at or above errorLogPriorityThreshold are recorded as
 * non-fatal exceptions. A blank message with no throwable is dropped.
 */
package com.rendalix.utils

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

public class CrashReportingTree(
  val errorLogPriorityThreshold: Int = Log.ERROR,
  val logPriorityThreshold: Int = Log.WARN,
  val logAsErrorPriorityThreshold: Int = Log.ERROR,
) : Timber.DebugTree() {
  init {
    debugLog(
      """init CrashReportingTree
            errorLogPriorityThreshold=$errorLogPriorityThreshold, 
            logPriorityThreshold=$logPriorityThreshold, 
            logAsErrorPriorityThreshold=$logAsErrorPriorityThreshold
            """.trimIndent(),
    )
  }

  /**
   * Example: tag "Net", Log.WARN and "x" give "[Net] W/ x"; a null tag prints as "null".
   */
  private fun buildMessage(tag: String?, priority: Int, message: String): String =
    "[$tag] ${priorityToString(priority)}/ $message"

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    when {
      // Given a throwable, the message and the throwable are each filtered by their own threshold,
      // so either, both or neither may reach Crashlytics.
      t != null -> {
        logMessage(priority, tag, message)
        reportThrowable(priority, t)
      }
      // With the defaults, a WARN (5) message is only logged, while an ERROR (6) message is
      // wrapped in an Exception and recorded instead of logged.
      message.isNotBlank() -> {
        // Only log message
        if (priority < logAsErrorPriorityThreshold) logMessage(priority, tag, message)
        // Log as Error
        else reportThrowable(priority, Exception(buildMessage(tag, priority, message)))
      }
    }
  }

  private fun priorityToString(priority: Int): String = when (priority) {
    Log.VERBOSE -> "V"
    Log.DEBUG -> "D"
    Log.INFO -> "I"
    Log.WARN -> "W"
    Log.ERROR -> "E"
    Log.ASSERT -> "A"
    else -> "UNKNOWN"
  }

  private fun logMessage(priority: Int, tag: String?, message: String) {
    if (priority < logPriorityThreshold) return

    FirebaseCrashlytics.getInstance().log(buildMessage(tag, priority, message))
  }

  private fun reportThrowable(priority: Int, t: Throwable) {
    if (priority < errorLogPriorityThreshold) return

    FirebaseCrashlytics.getInstance().recordException(t)
  }
}

const val TAG = "CrashReportingTree"

@SuppressLint("LogNotTimber")
private fun debugLog(message: String) {
  Log.v(TAG, message)
}
