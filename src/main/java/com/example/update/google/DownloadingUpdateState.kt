/*
 * Converts an in-progress Play update result into a whole-number download percentage, computed
 * fresh from the install state on every read.
 */
package com.example.update.google

import com.example.update.UpdateState
import com.google.android.play.core.ktx.AppUpdateResult

data class DownloadingUpdateState(val result: AppUpdateResult.InProgress) : UpdateState.Downloading {
    override val progressPercent: Int
        get() = with(result.installState) {
            val totalBytes = totalBytesToDownload()
            // A zero or negative total gives 0, which avoids dividing by zero. Integer division
            // truncates, so 999 of 1000 bytes reports 99.
            if (totalBytes > 0) {
                (bytesDownloaded() * 100 / totalBytes).toInt()
            } else 0
        }

    override fun toString(): String = "DownloadingUpdateState(progressPercent=$progressPercent)"
}
