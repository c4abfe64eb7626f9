/*
 * Builds a WorkManager that runs the app's own workers and starts each work spec only once it is
 * due. It then installs that instance as the one WorkManager.getInstance returns. The scheduler
 * here is the only one registered. Delayed work therefore stays enqueued until setInitialDelayMet
 * moves its enqueue time back and hands it to the scheduler again. Cancel stops every token that
 * was started for a spec.
 */
package com.rendalix.sync

import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.StartStopTokens
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.schedulers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.rendalix.App
import com.rendalix.SynchronizationWorker
import java.util.UUID

/**
 * WorkManager built from the app's own Configuration (its HiltWorkerFactory builds the real worker),
 * on an in-memory database, with a scheduler that starts work as a connected device would: at once
 * when it is due, while delayed work (periodic sync, retry backoff) waits. work-testing's TestDriver
 * is not served, so this stands in for WorkManagerTestInitHelper.
 */
class ConnectedWorkManager private constructor(app: App) {
    private val config = app.workManagerConfiguration
    private val executor = WorkManagerTaskExecutor(config.taskExecutor)
    private val database = WorkDatabase.create(app, executor.serialTaskExecutor, config.clock, true)
    private val processor = Processor(app, config, executor, database)
    private val launcher = WorkLauncherImpl(processor, executor)
    /**
     * Tokens link each started spec to its run, so cancel can find what to stop.
     */
    private val tokens = StartStopTokens.create()

    private val scheduler = object : Scheduler {
        // Specs that are not yet due are dropped here and not remembered; they start only when
        // schedule is called again after their time has come.
        override fun schedule(vararg workSpecs: WorkSpec) = workSpecs
            .filter { it.calculateNextRunTime() <= config.clock.currentTimeMillis() }
            .forEach { launcher.startWork(tokens.tokenFor(it)) }

        override fun cancel(workSpecId: String) = tokens.remove(workSpecId).forEach { launcher.stopWork(it) }

        // With no slot limit reported, WorkManager does not cap how many specs it passes in one
        // call.
        override fun hasLimitedSchedulingSlots() = false
    }

    val workManager: WorkManagerImpl =
        WorkManagerImpl(app, config, executor, database, Trackers(app, executor), processor, schedulers(scheduler))

    /** Makes the delayed work [id] due now and starts it, as work-testing's TestDriver.setInitialDelayMet does. */
    fun setInitialDelayMet(id: UUID) {
        val specs = database.workSpecDao()
        val spec = specs.getWorkSpec(id.toString())!!
        // Moving the enqueue time back by the initial delay makes the work due at its original
        // enqueue time: work enqueued at t with delay d, due at t+d, becomes due at t, which has
        // already passed.
        specs.setLastEnqueueTime(spec.id, spec.lastEnqueueTime - spec.initialDelay)
        // The spec is read again so that the scheduler sees the updated enqueue time.
        scheduler.schedule(specs.getWorkSpec(spec.id)!!)
    }

    /** The one-time sync runs (not the periodic one) requested so far. */
    fun syncRuns(): List<WorkInfo> = workManager.getWorkInfosByTag(SynchronizationWorker.WORK_TAG_SYNC).get()
        .filter { SynchronizationWorker.WORK_PERIODIC_SYNC !in it.tags }

    companion object {
        /** Makes it the instance that WorkManager.getInstance returns, app code included. */
        fun install(app: App) = ConnectedWorkManager(app).also { WorkManagerImpl.setDelegate(it.workManager) }

        /**
         * After this, WorkManager.getInstance no longer returns this test's instance.
         */
        fun uninstall() = WorkManagerImpl.setDelegate(null)
    }
}
