/*
 * Decides how an available Play Store update reaches the app. toUpdateStatus maps each
 * AppUpdateResult to an UpdateState. For an available update it first asks shouldUpdateImmediately
 * whether the update is mandatory. Otherwise it builds an optional state whose prompt flag comes
 * from shouldPromptToFlexibleUpdate. An Available remote configuration supplies the prompt
 * interval, force and app-lock settings, and without it the interval falls back to the update
 * priority. A stored declined version and timestamp suppress the optional prompt for that same
 * version until the interval has passed.
 */
package com.example.update.google

import android.util.Log
import com.example.update.UpdateConfiguration
import com.example.update.UpdateState
import com.example.update.UpdateStorage
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val TAG = "GoogleUpdateManager"

/**
 * Returns false when flexible updates are disallowed or the installed version is too fresh, and
 * otherwise true unless the same version was declined within the interval.
 */
fun shouldPromptToFlexibleUpdate(
    updateInfo: AppUpdateInfo,
    updateConfig: UpdateConfiguration.State,
    declinedVersion: Int?,
    declinedDate: Instant?,
): Boolean {
    Log.d(
        TAG,
        "shouldPromptToFlexibleUpdate: " + "updateInfo=${updateInfo.debugString()}, " + "updateConfig=$updateConfig"
    )
    if (!updateInfo.isUpdateTypeAllowed(FLEXIBLE)) {
        Log.d(TAG, "shouldPromptToFlexibleUpdate: isFlexibleUpdateAllowed=false, return false")
        return false
    }
    // A configured interval wins; otherwise priority 2 or higher waits 1 day and lower priorities
    // wait 7, e.g. priority 3 gives 1.
    val promptInterval = when (updateConfig) {
        is UpdateConfiguration.State.Available -> updateConfig.promptInterval

        else -> when {
            updateInfo.updatePriority() >= 2 -> 1

            else -> 7
        }
    }
    val availableVersionCode = updateInfo.availableVersionCode()
    // A null staleness never blocks the prompt. Staleness below the interval suppresses it, e.g.
    // 6 days against 7.
    if (updateInfo.clientVersionStalenessDays()?.let { it < promptInterval } == true) {
        Log.d(
            TAG,
            "shouldPromptToFlexibleUpdate: " + "clientVersionStalenessDays(${updateInfo.clientVersionStalenessDays()}) < " + "promptIntervalDays($promptInterval), return false"
        )
        return false
    }
    // Without a complete declined record there is nothing to back off from, so the prompt shows.
    if (declinedDate == null || declinedVersion == null) {
        Log.d(
            TAG, "shouldPromptToFlexibleUpdate: declinedDate == null || declinedVersion == null, return true"
        )
        return true
    }
    val isSameUpdateAgain = declinedVersion == availableVersionCode
    // Example: version 42 declined on day 0 with a 7-day interval gives a back-off ending on day
    // 7, so on day 5 the prompt stays hidden, while an available version 43 still prompts.
    val backOff = declinedDate + promptInterval.toDuration(DurationUnit.DAYS)
    // Declined the same version and the back-off period has not passed yet
    val wasDeclined = isSameUpdateAgain and !(backOff.epochSeconds < Clock.System.now().epochSeconds)
    if (wasDeclined) { Log.d(TAG, "shouldPromptToFlexibleUpdate: wasDeclined=$wasDeclined") }
    return !wasDeclined
}

/**
 * IMMEDIATE must be allowed, and then either priority 4 or higher or a forced Available
 * configuration makes the update mandatory, e.g. priority 5 with IMMEDIATE disallowed gives false.
 */
fun shouldUpdateImmediately(
    updateInfo: AppUpdateInfo, updateConfig: UpdateConfiguration.State
): Boolean {
    Log.d(
        TAG,
        "shouldUpdateImmediately: " + "updateConfig=$updateConfig, " + "updateInfo=${updateInfo.debugString()}"
    )
    return (updateInfo.isUpdateTypeAllowed(IMMEDIATE) && updateInfo.updatePriority() >= 4) ||
            (updateInfo.isUpdateTypeAllowed(IMMEDIATE) &&
                    updateConfig is UpdateConfiguration.State.Available && updateConfig.force)
}

/**
 * Each callback is wrapped in a closure over this result or its info, so the returned states can
 * start, decline or complete updates later without holding the Play Core types themselves.
 */
internal fun AppUpdateResult.toUpdateStatus(
    data: UpdateStorage.DeclinedUpdateData?,
    onStartUpdate: (AppUpdateResult.Available) -> Unit,
    onStartForceUpdate: (AppUpdateResult.Available) -> Unit,
    onDeclineUpdate: (AppUpdateInfo) -> Unit,
    onCompleteUpdate: suspend (AppUpdateResult.Downloaded) -> Unit,
    config: UpdateConfiguration.State
): UpdateState = when (this) {
    is AppUpdateResult.NotAvailable -> UpdateState.NotAvailable
    is AppUpdateResult.Downloaded -> DownloadedUpdateState(
        result = this, onCompleteUpdate = onCompleteUpdate
    )

    is AppUpdateResult.InProgress -> DownloadingUpdateState(this)
    is AppUpdateResult.Available -> {
        // A mandatory update takes precedence, and only the optional branch consults the declined
        // data; lockApp stays false unless the config is Available.
        if (shouldUpdateImmediately(
                updateInfo = updateInfo, updateConfig = config
            )
        ) RequiredUpdateState(
            inProgress = updateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
            onStartUpdate = {
                Log.d(
                    TAG, "Starting immediate update"
                )
                onStartForceUpdate(this@toUpdateStatus)
            },
            lockApp = (config as? UpdateConfiguration.State.Available)?.lockApp ?: false
        )
        else OptionalUpdateState(shouldPrompt = shouldPromptToFlexibleUpdate(
            updateInfo = updateInfo,
            updateConfig = config,
            declinedVersion = data?.versionCode,
            declinedDate = data?.timestamp
        ),
            inProgress = updateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
            onStartUpdate = {
                Log.d(
                    TAG, "Starting flexible update"
                )
                onStartUpdate(this@toUpdateStatus)
            },
            onDeclineUpdate = { onDeclineUpdate(updateInfo) })
    }
}
