package com.example.update.google

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.example.config.update.UpdateRemoteConfiguration
import com.example.update.PreferencesUpdateStorage
import com.example.update.UpdateConfiguration
import com.example.update.UpdateManager
import com.example.update.UpdateState
import com.example.update.UpdateStorage
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

/**
 * File-private: each file of this package keeps its own log tag.
 */
private const val TAG = "GoogleUpdateManager"

class GoogleUpdateManager(
    private val updateStorage: UpdateStorage,
    private val updateConfiguration: UpdateConfiguration,
    private val coroutineScope: CoroutineScope,
    private val appUpdateManager: AppUpdateManager,
    private val produceIntentLauncher: ((ActivityResult) -> Unit) -> ActivityResultLauncher<IntentSenderRequest>,
) : UpdateManager {

    constructor(activity: ComponentActivity) : this(
        updateStorage = PreferencesUpdateStorage(activity),
        updateConfiguration = UpdateRemoteConfiguration(1L),
        coroutineScope = activity.lifecycleScope,
        appUpdateManager = AppUpdateManagerFactory.create(activity),
        produceIntentLauncher = { onActivityResult ->
            activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                onActivityResult,
            )
        },
    )

    // Incrementing the key restarts the update flow
    private var updateKey = MutableStateFlow(1)

    init {
        Log.i(TAG, "init")
    }

    /**
     * Registering here ties the launcher to the activity, which AndroidX only allows before the
     * activity is started, so this object must be built no later than onCreate.
     */
    private val launcher: ActivityResultLauncher<IntentSenderRequest> = produceIntentLauncher(this::handleUpdateFlowResult)

    /**
     * Each new updateKey value cancels the previous combine through transformLatest and subscribes
     * again, so a fresh requestUpdateFlow reports current Play state.
     */
    override val updateState: StateFlow<UpdateState> = updateKey
        .transformLatest {
            emitAll(
                combine(
                    updateConfiguration.state,
                    appUpdateManager.requestUpdateFlow(),
                    updateStorage.declinedData
                ) { state, result, data ->
                    Triple(state, result, data)
                }
                    .onEach { (_, result) ->
                        Log.i(TAG, "requestUpdateFlow event: ${result.debugString()}")
                    }
                    .mapLatest { (state, result, data) -> getUpdateStatus(state, result, data) }
                    .catch { e ->
                        Log.e(TAG, "Error in updateState flow", e)
                        emit(UpdateState.NotAvailable)
                    }
            )
        }
        .debounce(100.milliseconds)
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = UpdateState.Init,
        )

    /**
     * Stores a decline for the offered version, except at priority 4 or higher, which is never
     * recorded.
     */
    private fun declineUpdate(info: AppUpdateInfo) {
        Log.d(TAG, "Decline update")

        if (info.updatePriority() >= 4) {
            Log.i(TAG, "Decline update: high priority, skip")
            return
        }

        // The storage write runs in coroutineScope, and a failure is only logged and never
        // rethrown to the caller.
        coroutineScope.launch {
            runCatching {
                updateStorage.setDeclined(
                    declinedAt = Clock.System.now().toEpochMilliseconds(),
                    versionCode = info.availableVersionCode(),
                )
            }.onFailure { e ->
                Log.e(TAG, "UpdaterState: Failed to save updateDeclined state", e)
            }
        }
    }

    /**
     * The callbacks handed to the UpdateState all start their flows through the one launcher
     * registered at construction.
     */
    private fun getUpdateStatus(
        state: UpdateConfiguration.State,
        result: AppUpdateResult,
        data: UpdateStorage.DeclinedUpdateData?,
    ): UpdateState {
        return result.toUpdateStatus(
            data = data,
            onStartUpdate = { updateInfo -> updateInfo.startFlexibleUpdate(launcher) },
            onStartForceUpdate = { updateInfo -> updateInfo.startImmediateUpdate(launcher) },
            onDeclineUpdate = { updateInfo ->
                Log.i(TAG, "Declined flexible update")
                declineUpdate(updateInfo)
            },
            onCompleteUpdate = { updateInfo ->
                Log.i(TAG, "Completing update")
                updateInfo.completeUpdate()
            },
            config = state,
        )
    }

    private fun handleUpdateFlowResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                Log.d(TAG, "launcher result: result OK")
            }

            // A cancelled flow counts as a decline; the result carries no AppUpdateInfo, so it is
            // fetched again.
            RESULT_CANCELED -> {
                Log.i(TAG, "launcher result: result RESULT_CANCELED")
                coroutineScope.launch {
                    val info = appUpdateManager.requestAppUpdateInfo()
                    declineUpdate(info)
                }
            }

            RESULT_IN_APP_UPDATE_FAILED -> {
                Log.e(TAG, "launcher result: result RESULT_IN_APP_UPDATE_FAILED")
            }

            else -> {
                Log.e(TAG, "launcher result: result not handled, resultCode=${result.resultCode}")
            }
        }
        // Every result code, OK included, bumps the key so updateState is rebuilt from fresh
        // update info.
        updateKey.update { it + 1 }
    }

    private companion object {
        const val TAG = "GoogleUpdateManager"
    }

}
