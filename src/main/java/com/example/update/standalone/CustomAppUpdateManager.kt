/*
 * Merges locally stored decline data with the remote configuration state into one UpdateState flow
 * and maps each pair to NotAvailable, a required state or an optional state. Both kinds of state
 * start UpdateRequiredLockActivity when the update is started. The optional state also saves a
 * decline time and version code to storage. Because the flow combines with storage.declinedData, a
 * new emission there re-runs the mapping and recomputes whether to prompt.
 */
package com.example.update.standalone

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.example.config.update.UpdateRemoteConfiguration
import com.example.update.PreferencesUpdateStorage
import com.example.update.UpdateConfiguration
import com.example.update.UpdateManager
import com.example.update.UpdateState
import com.example.update.UpdateStorage
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock

/**
 * [UpdateManager] driven by a remote update configuration and locally stored decline data.
 */
class CustomAppUpdateManager(
    private val coroutineScope: LifecycleCoroutineScope,
    private val storage: UpdateStorage,
    private val config: UpdateConfiguration,
    private val ctx: Context,
) : UpdateManager {

    /**
     * Builds every dependency from the activity, which serves both as the lifecycle owner for the
     * scope and as the Context.
     */
    constructor(activity: ComponentActivity) : this(
        coroutineScope = activity.lifecycleScope,
        storage = PreferencesUpdateStorage(activity),
        config = UpdateRemoteConfiguration(1L),
        ctx = activity
    )

    init {
        Log.i("CustomAppUpdateManager", "init")
    }

    /**
     * Emits Init until both sources have emitted once. WhileSubscribed keeps the upstream running
     * for five seconds after the last collector leaves, so a quick resubscription does not restart
     * the combine.
     */
    override val updateState: StateFlow<UpdateState> =
        combine(storage.declinedData, config.state) { data, state -> data to state }
            .map { (data, state) ->
                when (state) {
                    is UpdateConfiguration.State.None -> UpdateState.NotAvailable
                    is UpdateConfiguration.State.Available -> createState(data, state)
                }
            }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), UpdateState.Init)

    private suspend fun createState(
        data: UpdateStorage.DeclinedUpdateData?,
        available: UpdateConfiguration.State.Available,
    ): UpdateState {
        // Forced updates ignore decline data, so a decline never suppresses them.
        return if (available.force) {
            RequiredUpdateState(
                onStartUpdate = { UpdateRequiredLockActivity.start(ctx, available.lockApp) },
                lockApp = available.lockApp,
            )
        } else {
            val shouldShowPrompt = shouldShowPrompt(data, available)
            OptionalUpdateState(
                onStartUpdate = { UpdateRequiredLockActivity.start(ctx, available.lockApp) },
                onDeclineUpdate = {
                    coroutineScope.launch {
                        // Runs in coroutineScope because the callback itself is not suspending. If
                        // storage.declinedData then emits the saved values, the combined flow
                        // produces a new optional state with shouldPrompt false.
                        storage.setDeclined(Clock.System.now().toEpochMilliseconds(), available.versionCode)
                    }
                },
                shouldPrompt = shouldShowPrompt,
            )
        }
    }

    // Prompt unless this version was declined within the prompt interval.
    private fun shouldShowPrompt(
        data: UpdateStorage.DeclinedUpdateData?,
        available: UpdateConfiguration.State.Available,
    ): Boolean {
        // promptInterval counts days; for example, 3 becomes a three-day Duration.
        val promptInterval = available.promptInterval.toDuration(DurationUnit.DAYS)
        val wasDeclined = data?.let {
            // Only a decline of the same version code counts. For example, with a decline at
            // second T and an interval of 3, prompting stays off through second T+259200
            // inclusive. Null data gives false, so the prompt shows.
            it.versionCode == available.versionCode &&
                (it.timestamp + promptInterval).epochSeconds >= Clock.System.now().epochSeconds
        } ?: false

        if (wasDeclined) {
            Log.d("CustomAppUpdateManager", "shouldPromptToFlexibleUpdate: wasDeclined=${wasDeclined}")
            return false
        } else {
            return true
        }
    }
}
