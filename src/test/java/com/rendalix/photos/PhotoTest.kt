/*
 * Follows one photo from capture to upload: a camera activity fed a solid-blue frame, the accept
 * step that adds the picture to a photo session and to the activity result, the grid's gallery and
 * zoom screens, and finally the sync that uploads the file with a queued child-seat rent. The
 * session key job46 ties together the capture intent, the session lookup and the result.
 * ConnectedWorkManager is installed at the start and removed after the test, so background sync
 * runs only where it is wanted.
 */
package com.rendalix.photos

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rendalix.App
import com.rendalix.AppTest
import com.rendalix.DaggerApp_HiltComponents_SingletonC
import com.rendalix.DateUtil
import com.rendalix.R
import com.rendalix.SwipablePhotoGalleryActivity
import com.rendalix.ZoomableImageActivity
import com.rendalix.compose.components.photogrid.PhotosGridViewHelper
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest
import com.rendalix.stubs.camera.CameraStandIn
import com.rendalix.sync.ConnectedWorkManager
import com.rendalix.views.CapturePhotoActivity
import com.rendalix.views.CapturePhotoActivity2
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Robolectric draw and decode real bitmaps, which the pixel check on
 * the saved file depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest : AppTest() {
    /**
     * Runs main-looper tasks due within the next 500 ms of simulated time; the waitUntil loops
     * call it so posted camera and UI work keeps moving.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Job 46: the capture button saves what the camera sees to a file and shows it for
     * confirmation; accepting it puts it in the grid's session and the result, and the grid's
     * photo-tap handler opens it in the swipe gallery; the zoom screen takes its picture from its
     * arguments. Job 45: the sync uploads it with the request it was queued in.
     */
    @Test
    fun acceptedPictureJoinsSessionAndOpensInGalleryAndIsUploaded() {
        val app = compose.activity
        ConnectedWorkManager.install(app.application as App)
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        // Every frame the camera delivers is a 480x640 bitmap filled with blue.
        CameraStandIn.install(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        // setup() takes the capture activity through create, start and resume, with job46 as its
        // session key.
        val capture = Robolectric.buildActivity(CapturePhotoActivity2::class.java, CapturePhotoActivity2.getIntent(app, "job46")).setup().get()
        compose.waitUntil(10_000) { idle(); CameraStandIn.isOpen }
        // The screen draws, its exposure slider set from the camera's range.
        capture.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        assertTrue(capture.findViewById<View>(R.id.exposure_slider).isShown)
        capture.findViewById<View>(R.id.capture_photo_button).performClick()
        val accept = capture.findViewById<View>(R.id.taken_photo_accept)
        compose.waitUntil(10_000) { idle(); accept.isShown }
        tap(accept) // at Accept's place, over the photo shown full-screen
        // The same key as in the intent returns the session the capture screen filled.
        val session = capture.photoSessionManager.getOrCreateSession("job46")
        compose.waitUntil(10_000) { idle(); session.photos.value.isNotEmpty() }
        // single() requires exactly one accepted photo with a local path.
        val file = File(session.photos.value.single().localUrl!!)
        val uri = Uri.fromFile(file)
        val pixel = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0)
        // The thresholds leave room for JPEG compression, while still telling blue from other
        // colours.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60)
        assertEquals(listOf(uri), shadowOf(capture).resultIntent.getParcelableArrayListExtra<Uri>(CapturePhotoActivity.PHOTO_URI))

        PhotosGridViewHelper(session, app, app.lifecycleScope).openGallery(session.photos.value.single())
        // openGallery starts an activity, which the shadow records; nextStartedActivity takes that
        // intent.
        val gallery = shadowOf(app).nextStartedActivity
        assertEquals(SwipablePhotoGalleryActivity::class.java.name, gallery.component?.className)
        Robolectric.buildActivity(SwipablePhotoGalleryActivity::class.java, gallery).setup()
        val zoom = Robolectric.buildActivity(ZoomableImageActivity::class.java,
            ZoomableImageActivity.getIntent(app, ZoomableImageActivity.Args(uri))).setup().get()
        assertEquals(uri, zoom.args?.photoUri)

        // Queued with a child-seat rent, as that screen's grid hands it on, and sent by the sync.
        val component = (app.application as App).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
        runBlocking {
            // The saved file's path goes into the rent request's photo list, so the sync has a
            // photo to upload before sending the rent.
            component.pendingRequestsRepository().enqueue(RentChildSeatContainer(1, "CS-1001",
                RentChildSeatRequest("", "RA-1", "Berlin Airport", DateUtil.formattedCurrentTime, mutableListOf(file.path)), "c1", 1, "Berlin Airport"))
        }
        app.runSynchronization()
        // Waiting for the rent POST implies the queue was processed; the photo POST is then
        // checked for exactly one upload.
        compose.waitUntil(30_000) { idle(); backend.posts("/mobile/child-seats/1/rent").isNotEmpty() }
        val upload = backend.posts("/mobile/photos").single()
        assertEquals(file.name to "image/jpeg", upload["fileName"].asString to upload["contentType"].asString)
    }

    /**
     * Removing the work manager keeps sync work from carrying over into later tests.
     */
    @After
    fun uninstallWorkManager() = ConnectedWorkManager.uninstall()
}
