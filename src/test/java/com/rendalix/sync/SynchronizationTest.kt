/*
 * Drives SynchronizationWorker end to end. Each test queues requests in the app's pending-requests
 * repository and asks the activity for a sync. It waits on the WorkManager installed before
 * sign-in until the worker finishes. It then checks what the test backend received and what stayed
 * queued. Photos are real PNG files in the cache directory, so the tests can see that a sent
 * photo's file is deleted and a held one's is kept.
 */
package com.rendalix.sync

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import com.rendalix.App
import com.rendalix.AppTest
import com.rendalix.DaggerApp_HiltComponents_SingletonC
import com.rendalix.DateUtil
import com.rendalix.R
import com.rendalix.SynchronizationWorker
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.OperatingFluidsContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.entities.ServiceContainer
import com.rendalix.fragments.ocr.camera.ScanQuery
import com.rendalix.repositories.api.SpecialServiceRequestBody
import com.rendalix.repositories.api.request.OperatingFluidsRequest
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 45: queued requests are sent by SynchronizationWorker, run by WorkManager as the app configures it. */
class SynchronizationTest : AppTest() {
    private val app get() = compose.activity.application as App
    private val component get() = app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    private val pending get() = component.pendingRequestsRepository()
    private lateinit var work: ConnectedWorkManager

    @Before
    fun installWorkManager() {
        // Installed before sign-in, so any work the app enqueues from then on goes to this
        // instance.
        work = ConnectedWorkManager.install(app)
        signIn("anna", "secret1")
        waitForText("Berlin Airport")
        compose.onNodeWithText("Berlin Airport").performClick()
        // Every test starts from the dashboard of the picked site.
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
    }

    @After
    fun uninstallWorkManager() = ConnectedWorkManager.uninstall()

    private fun photo(name: String) = File(app.cacheDir, name).apply {
        // An 8×8 PNG is enough, since only the file's name and existence are checked.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun vehicle(plate: String): VehicleEntity =
        runBlocking { component.legacyApiRepositoryProvider.get().getSpecialService(plate).vehicle }

    /**
     * Fetched on first use and shared by every special service that a test queues.
     */
    private val specialServiceVehicle by lazy { vehicle("B-RX 1004") }

    /** Queues a special service as SpecialServiceViewModel.onSubmit does; returns its correlation id. */
    private fun queueSpecialService(photos: List<String>, code: Int = 1): String {
        val vehicle = specialServiceVehicle
        val body = SpecialServiceRequestBody(
            photos = photos.toMutableList(), serviceCodes = arrayListOf(code), vehicleId = vehicle.id,
            startTime = DateUtil.formattedCurrentTime, endTime = DateUtil.formattedCurrentTime,
        )
        // A fresh random id per call, returned so that a test can find its request in the queue
        // later.
        return UUID.randomUUID().toString().also { runBlocking { pending.postSpecialService(body, vehicle, it) } }
    }

    /** Requests a sync as the screens do after a submit, and waits until the worker has finished. */
    private fun sync(): PendingRequests {
        // The runs are counted before the request, so the wait below needs a new run rather than
        // one left from an earlier sync.
        val before = work.syncRuns().size
        compose.activity.runSynchronization()
        // The worker resumes on the main thread (WorkManager's main executor, Dispatchers.Main).
        try { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); work.syncRuns().let { runs -> runs.size > before && runs.all { it.state.isFinished } } } }
        catch (e: Throwable) { throw AssertionError("runs: " + work.syncRuns(), e) }
        // distinct collapses all runs to their states, so the list equals [SUCCEEDED] only when
        // every run succeeded; this holds even when requests stay queued after a network error.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.syncRuns().map { it.state }.distinct())
        // What the worker left queued, for the caller to check.
        return runBlocking { pending.getPendingRequests() }
    }

    @Test
    fun queuedSpecialServiceIsSentWithItsUploadedPhoto() {
        val file = photo("scratch.png")
        queueSpecialService(listOf(file.path))

        val left = sync()

        // The photo is uploaded first, and the special service then refers to it by the id the
        // upload returned.
        val upload = backend.posts("/mobile/photos").single()
        assertEquals("scratch.png", upload["fileName"].asString)
        val post = backend.posts("/mobile/flow/special-service").single()
        assertEquals(upload["id"].asString, post["photos"].asJsonArray.single().asString)
        // A sent photo's file is deleted from the cache.
        assertFalse(file.exists())
        assertTrue(left.isEmpty())
        // The next periodic run is scheduled once this one has ended.
        val periodic = work.workManager.getWorkInfosForUniqueWork(SynchronizationWorker.WORK_PERIODIC_SYNC).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, periodic.state)
    }

    @Test
    fun duePeriodicRunSendsWhatWasLeftQueuedAndStaysEnqueued() {
        // The first sync schedules the next periodic run and empties the queue, so the request
        // queued next can only be sent by the periodic run.
        sync()
        queueSpecialService(listOf(photo("left.png").path))
        val periodic = { work.workManager.getWorkInfosForUniqueWork(SynchronizationWorker.WORK_PERIODIC_SYNC).get().single() }

        // The periodic run is not yet due; this makes it due now and starts it.
        work.setInitialDelayMet(periodic().id)

        // A periodic run goes back to ENQUEUED when it ends instead of to a finished state, so the
        // wait looks for that together with the post.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); backend.posts("/mobile/flow/special-service").isNotEmpty() && periodic().state == WorkInfo.State.ENQUEUED }
        assertTrue(runBlocking { pending.getPendingRequests() }.isEmpty())
    }

    @Test
    fun requestsAreSentInTheWorkersOrder() {
        val vehicle = vehicle("B-RX 1005")
        runBlocking {
            // The requests are queued as fluids, special service, child-seat rent, service; the
            // numbers in the file names give the order in which the worker must send them, which
            // is not the queueing order.
            pending.enqueue(OperatingFluidsContainer(
                OperatingFluidsRequest(vehicle.id, DateUtil.formattedCurrentTime, DateUtil.formattedCurrentTime, null,
                    mutableListOf(photo("4-fluids.png").path), mapOf(1 to 0.5)), "c4", vehicle))
        }
        queueSpecialService(listOf(photo("3-special.png").path))
        runBlocking {
            pending.enqueue(RentChildSeatContainer(1, "CS-1001",
                RentChildSeatRequest("", "RA-1", "Berlin Airport", DateUtil.formattedCurrentTime, mutableListOf(photo("2-rent.png").path)),
                "c2", 1, "Berlin Airport"))
            // As ServicesViewModel queues a finished service.
            val flow = component.legacyApiRepositoryProvider.get().getVehicleFlow(ScanQuery("B-RX 1002"), "c1")
            val service = ServiceRequest(flow.vehicle.id, "FUELING", photos = mutableListOf(photo("1-service.png").path))
            // A finished service is added to serviceRequests inside updatePendingRequests instead
            // of through enqueue.
            pending.updatePendingRequests { it.apply { serviceRequests.add(ServiceContainer(flow, service, siteId = 1, site = "Berlin Airport")) } }
        }

        sync()

        // The upload order shows the send order, because each request's photo is uploaded as that
        // request is sent.
        assertEquals(listOf("1-service.png", "2-rent.png", "3-special.png", "4-fluids.png"),
            backend.posts("/mobile/photos").map { it["fileName"].asString })
    }

    /** A photo whose file is gone holds back only its own put-on-stock; the next one is still sent. */
    @Test
    fun missingPhotoHoldsBackOnlyItsOwnRequest() {
        fun maintain(id: Long, pid: String, photo: String, force: Boolean) = runBlocking {
            pending.enqueue(MaintainChildSeatContainer(id, pid, MaintainChildSeatRequest(1, "", mutableListOf(photo), emptySet(), force), "m-$pid", 1, "Berlin Airport"))
        }
        // 9001's photo path names a file that was never written.
        maintain(9001, "CS-1001", File(app.cacheDir, "gone.png").path, force = true)
        maintain(9004, "CS-1004", photo("kept.png").path, force = false)

        val left = sync()

        // Nothing reached 9001's endpoint, since its photo could not be uploaded, while 9004 was
        // posted once.
        assertEquals(listOf(0, 1), listOf(9001, 9004).map { backend.posts("/mobile/child-seats/$it/maintain").size })
        // Only the request with the missing photo stays queued for a later sync.
        assertEquals(listOf("CS-1001"), left.maintainChildSeatRequests.map { it.pid })
    }

    @Test
    fun clientErrorDropsTheRequestWhileNetworkErrorKeepsIt() {
        // The backend rejects service code 999 with a client error: the request is posted once and
        // then dropped from the queue.
        queueSpecialService(listOf(photo("rejected.png").path), code = 999)
        assertTrue(sync().isEmpty())
        assertEquals(1, backend.posts("/mobile/flow/special-service").size)

        // With the backend stopped, the send fails at the network level.
        backend.stop()
        val file = photo("offline.png")
        val id = queueSpecialService(listOf(file.path))
        val kept = sync().specialServiceRequests.single()
        assertEquals(id, kept.correlationId)
        // The kept request still lists the local file path rather than an upload id, and the file
        // stays on disk for the next attempt.
        assertEquals(listOf(file.path), kept.specialServiceRequest.photos)
        assertTrue(file.exists())
    }
}
