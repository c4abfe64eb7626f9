/*
 * Schedules background sync through WorkManager. Each call enqueues a new one-off request rather
 * than unique work, so repeated calls queue repeated runs.
 */
package com.rendalix.sync.util

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.rendalix.SynchronizationWorker
import com.google.samples.apps.nowinandroid.core.data.util.SyncManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Enqueues a run of [SynchronizationWorker], which sends the queued requests once the network is
 * connected. Runs are tagged WORK_TAG_SYNC, so a run that finds another one running retries.
 */
class SyncManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : SyncManager {
    override fun requestSync() {
        // Runs expedited when quota allows and otherwise falls back to ordinary work; the
        // constraints and the tag come from SynchronizationWorker.
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<SynchronizationWorker>()
                .setConstraints(SynchronizationWorker.constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(SynchronizationWorker.WORK_TAG_SYNC)
                .build(),
        )
    }
}
