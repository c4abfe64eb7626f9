package com.rendalix.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Just like `StartActivityForResult` Delegate but use `androidx.activity.result` APIs
 */
public class AndroidxActivityResultRegistryOwnerStartActivityDelegate(
  val activityResultRegistryOwner: ActivityResultRegistryOwner,
  val activityResultCallback: ActivityResultCallback<ActivityResult>,
) {
  /**
   * Holds the launcher so the result callback, created before register() returns, can still reach
   * and unregister it.
   */
  private class ActivityResultLauncherHolder {
    var launcher: ActivityResultLauncher<Intent>? = null
  }

  /**
   * requestCode is the registry key, so one launch with that key is tracked at a time.
   */
  public fun launch(intentToLaunch: Intent, requestCode: String) {
    val holder = ActivityResultLauncherHolder()

    val launcher = activityResultRegistryOwner
      .activityResultRegistry
      // Register an ActivityResultCallback to be called when the result of this request is available.
      // While similar to ActivityResultCaller.registerForActivityResult,
      // this call performs the launch into the ActivityResultRegistry immediately,
      // ensuring that any results reported by that caller are mapped to this call.
      // The callback is not deregistered automatically.
      .register(
        key = requestCode,
        contract = ActivityResultContracts.StartActivityForResult(),
      ) {
        // Unregister after the first result so the key is freed; the registry never drops the
        // callback on its own.
        holder.launcher?.unregister()
        holder.launcher = null
        activityResultCallback.onActivityResult(it)
      }

    holder.launcher = launcher
    launcher?.launch(intentToLaunch)
  }
}
