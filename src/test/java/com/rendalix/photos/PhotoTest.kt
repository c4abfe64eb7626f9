package com.rendalix.photos

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.SwipablePhotoGalleryActivity
import com.rendalix.ZoomableImageActivity
import com.rendalix.compose.components.photogrid.PhotosGridViewHelper
import com.rendalix.views.CapturePhotoActivity
import com.rendalix.views.CapturePhotoActivity2
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PhotoTest : AppTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Job 46 from the confirmation step on: CameraX cannot run here, so the picture it would have
     * saved is handed to the capture screen's confirmation; accepting it puts it in the grid's
     * session and the result, and the grid's photo-tap handler opens it in the swipe gallery; the
     * zoom screen takes its picture from its arguments.
     */
    @Test
    fun acceptedPictureJoinsSessionAndOpensInGallery() {
        val app = compose.activity
        val file = File(app.cacheDir, "job46.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(file)
        val capture = Robolectric.buildActivity(CapturePhotoActivity2::class.java, CapturePhotoActivity2.getIntent(app, "job46")).setup().get()
        CapturePhotoActivity::class.java.getDeclaredMethod("showTakenPhotoConfirmation", Uri::class.java)
            .apply { isAccessible = true }.invoke(capture, uri)
        val accept = capture.findViewById<View>(R.id.taken_photo_accept)
        compose.waitUntil(10_000) { idle(); accept.isShown }
        accept.performClick()
        val session = capture.photoSessionManager.getOrCreateSession("job46")
        compose.waitUntil(10_000) { idle(); session.photos.value.isNotEmpty() }
        assertEquals(file.absolutePath, session.photos.value.single().localUrl)
        assertEquals(listOf(uri), shadowOf(capture).resultIntent.getParcelableArrayListExtra<Uri>(CapturePhotoActivity.PHOTO_URI))

        PhotosGridViewHelper(session, app, app.lifecycleScope).openGallery(session.photos.value.single())
        val gallery = shadowOf(app).nextStartedActivity
        assertEquals(SwipablePhotoGalleryActivity::class.java.name, gallery.component?.className)
        Robolectric.buildActivity(SwipablePhotoGalleryActivity::class.java, gallery).setup()
        val zoom = Robolectric.buildActivity(ZoomableImageActivity::class.java,
            ZoomableImageActivity.getIntent(app, ZoomableImageActivity.Args(uri))).setup().get()
        assertEquals(uri, zoom.args?.photoUri)
    }
}
