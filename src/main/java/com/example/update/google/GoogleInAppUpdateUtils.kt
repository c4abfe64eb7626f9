/*
 * Debug and bridging helpers for the Play in-app update API. Two formatters build multi-line text
 * for AppUpdateInfo and AppUpdateResult. Mappers turn the library's Int status constants into
 * readable names. The AppUpdateResult formatter uses those mappers, while the AppUpdateInfo
 * formatter prints raw Ints. A callbackFlow adapter exposes install state callbacks as a Flow
 * whose listener lives only while it is collected. All precondition logging uses one file-private
 * tag.
 */
package com.example.update.google

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * trimIndent drops the leading and trailing blank lines and the shared four-space indent, so each
 * line starts at column zero.
 */
internal fun AppUpdateInfo.debugString(): String = """
    AppUpdateInfo:
    - Available Version Code: ${availableVersionCode()}
    - Update Availability: ${updateAvailability()}
    - Install Status: ${installStatus()}
    - Client Version Staleness Days: ${clientVersionStalenessDays()}
    - Update Priority: ${updatePriority()}
    - Is Immediate Update Allowed: ${isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}
    - Is Flexible Update Allowed: ${isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}
    - Total Bytes to Download: ${totalBytesToDownload()}
    - Bytes Downloaded: ${bytesDownloaded()}
""".trimIndent()

/**
 * The when covers every AppUpdateResult case without an else branch, so adding a result type
 * forces a matching branch here.
 */
internal fun AppUpdateResult.debugString(): String = when (this) {
        is AppUpdateResult.Available -> """
        AppUpdateResult.Available:
        - Available Version Code: ${updateInfo.availableVersionCode()}
        - Update Availability: ${updateInfo.updateAvailability().updateAvailabilityToString()}
        - Update Priority: ${updateInfo.updatePriority()}
        - Install Status: ${updateInfo.installStatus()}
        - Is Immediate Update Allowed: ${updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}
        - Is Flexible Update Allowed: ${updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}
        - Client Version Staleness Days: ${updateInfo.clientVersionStalenessDays()}
        - Total Bytes to Download: ${updateInfo.totalBytesToDownload()}
        - Bytes Downloaded: ${updateInfo.bytesDownloaded()}
    """.trimIndent()

        is AppUpdateResult.InProgress -> """
        AppUpdateResult.InProgress:
        - Bytes Downloaded: ${installState.bytesDownloaded()}
        - Total Bytes to Download: ${installState.totalBytesToDownload()}
        - Install State: ${installState.installStatus().installStatusToString()}
        - Install Error: ${installState.installErrorCode().installErrorCodeToString()}
    """.trimIndent()

        is AppUpdateResult.Downloaded -> "AppUpdateResult.Downloaded"
        // NotAvailable is matched by equality rather than with is, because it is a single object.
        AppUpdateResult.NotAvailable -> "AppUpdateResult.NotAvailable"
    }

/**
 * Any value not listed falls through to else, so unlisted codes still produce a label instead of
 * throwing.
 */
internal fun @receiver:InstallErrorCode Int.installErrorCodeToString(): String = when (this) {
    InstallErrorCode.NO_ERROR -> "NO_ERROR"
    InstallErrorCode.ERROR_INTERNAL_ERROR -> "ERROR_INTERNAL_ERROR"
    InstallErrorCode.ERROR_APP_NOT_OWNED -> "ERROR_APP_NOT_OWNED"
    InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND -> "ERROR_PLAY_STORE_NOT_FOUND"
    InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT -> "ERROR_DOWNLOAD_NOT_PRESENT"
    InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED -> "ERROR_INSTALL_NOT_ALLOWED"
    InstallErrorCode.ERROR_INSTALL_UNAVAILABLE -> "ERROR_INSTALL_UNAVAILABLE"
    InstallErrorCode.ERROR_INVALID_REQUEST -> "ERROR_INVALID_REQUEST"
    InstallErrorCode.ERROR_API_NOT_AVAILABLE -> "ERROR_API_NOT_AVAILABLE"
    InstallErrorCode.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
    else -> "UNKNOWN_ERROR_CODE"
}

/**
 * Each collection runs this block separately, so every collector registers its own listener with
 * the manager.
 */
internal fun AppUpdateManager.installStateFlow(): Flow<InstallState> = callbackFlow {
    // trySend never suspends the callback thread. Its result is ignored, so a state the channel
    // cannot accept is dropped silently.
    val listener = InstallStateUpdatedListener { state ->
        trySend(state)
    }

    // Registration happens inside the producer, so no states are delivered before collection
    // starts.
    registerListener(listener)

    // awaitClose keeps the producer alive until the collector cancels or the channel closes, and
    // then unregisters the listener. callbackFlow fails at runtime if this call is missing.
    awaitClose {
        unregisterListener(listener)
    }
}

/**
 * This follows the same pattern as the error-code mapper: listed statuses map to their names, and
 * anything else becomes a fallback label.
 */
internal fun @receiver:InstallStatus Int.installStatusToString(): String = when (this) {
    InstallStatus.UNKNOWN -> "UNKNOWN"
    InstallStatus.PENDING -> "PENDING"
    InstallStatus.DOWNLOADING -> "DOWNLOADING"
    InstallStatus.DOWNLOADED -> "DOWNLOADED"
    InstallStatus.INSTALLING -> "INSTALLING"
    InstallStatus.INSTALLED -> "INSTALLED"
    InstallStatus.FAILED -> "FAILED"
    InstallStatus.CANCELED -> "CANCELED"
    else -> "UNKNOWN_INSTALL_STATUS"
}

// Precondition codes 0..5; any other value is not logged.
internal fun Int.logFailedUpdatePreconditions() {
    // The when is used as a statement, so values outside the listed cases just do nothing. Every
    // message is logged at debug level under TAG.
    when (this) {
        0 -> {
            Log.d(TAG, "UpdatePrecondition(UNKNOWN): The update precondition is unknown.")
        }

        1 -> {
            Log.d(TAG, "UpdatePrecondition(CANNOT_DISPLAY): The app cannot display the In-App Update dialog at the moment.")
        }

        2 -> {
            Log.d(TAG, "UpdatePrecondition(NEED_STORE_TO_PROCEED): The app can only be updated within the Play Store.")
        }

        3 -> {
            Log.d(TAG, "UpdatePrecondition(INSUFFICIENT_STORAGE): There is not enough storage on the device to update the application.")
        }

        4 -> {
            Log.d(TAG, "UpdatePrecondition(DEVICE_STATUS): The current device status does not allow an update.")
        }

        5 -> {
            Log.d(TAG, "UpdatePrecondition(APP_VERSION_FRESH): The app has already been updated recently.")
        }
    }
}

/**
 * Only the four listed availability values get names; any other Int maps to the fallback string.
 */
internal fun @receiver:UpdateAvailability Int.updateAvailabilityToString(): String = when (this) {
    UpdateAvailability.UNKNOWN -> "UNKNOWN"
    UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
    UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
    else -> "UNKNOWN_UPDATE_AVAILABILITY"
}

/**
 * This file-private tag is shared by every Log.d call in the precondition logger.
 */
private const val TAG = "AppUpdateManager"
