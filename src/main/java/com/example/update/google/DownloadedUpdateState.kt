/*
 * Holds a finished download result and, when completeUpdate is called, hands that same result to
 * the injected suspend callback.
 */
package com.example.update.google

import com.example.update.UpdateState
import com.google.android.play.core.ktx.AppUpdateResult

data class DownloadedUpdateState(
    val result: AppUpdateResult.Downloaded,
    val onCompleteUpdate: suspend (AppUpdateResult.Downloaded) -> Unit
) : UpdateState.Downloaded {

    override suspend fun completeUpdate() {
        onCompleteUpdate(result)
    }
}
