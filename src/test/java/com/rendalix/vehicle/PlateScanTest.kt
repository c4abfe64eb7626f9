/*
 * Tests licence-plate capture at check-in. A camera picture with a plate drawn inside the scanner
 * frame is installed, the user signs in, picks a site and opens the scanner. The capture button
 * then leads to a verification sheet that shows the plate read. Fragments, dialogs and nested
 * children included, are found by walking every fragment manager, and each wait polls while idling
 * both the main looper and Compose. capture sets the app's plate-service key, so the key each test
 * starts the service with decides whether the service answers or refuses.
 */
package com.rendalix.vehicle

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.ocr.camera.OcrScannerFragment
import com.rendalix.fragments.ocr.camera.VerifyOcrResultSheetDialogFragment
import com.rendalix.fragments.scan_result.ScanResultFragment
import com.rendalix.stubs.backend.PlateServiceStandIn
import com.rendalix.stubs.camera.CameraStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A picture of a plate: [text] in large black letters on white. */
internal fun plateBitmap(text: String): Bitmap = Bitmap.createBitmap(800, 160, Bitmap.Config.ARGB_8888).apply {
    // A 90-pixel bold text on baseline 120 of 160 keeps the letters within the height, with a
    // 20-pixel margin on the left.
    Canvas(this).run {
        drawColor(Color.WHITE)
        drawText(text, 20f, 120f, Paint().apply { textSize = 90f; isAntiAlias = true; typeface = Typeface.DEFAULT_BOLD })
    }
}

/** Job 13: the camera's picture is cropped to the scanner's frame; the plate service reads the plate, else the on-device recogniser. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlateScanTest : AppTest() {
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    /**
     * Depth-first: each fragment is followed by every fragment under its child manager, so nested
     * fragments and dialog fragments are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> await(): T {
        // Only fragments that are added and have a view count, so a fragment being removed or not
        // yet created is skipped.
        val find = { all(compose.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null } }
        compose.waitUntil(15_000) { idle(); find() != null }
        return find()!!
    }

    private fun str(id: Int) = compose.activity.getString(id)

    private fun VerifyOcrResultSheetDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * Opens the check-in scanner with [plate] before the camera, inside the frame that the screen
     * shows, and takes the picture. The scene is 3:4 as the sensor; the screen (304×454) shows
     * its middle, x 90…630, and the frame x 147…573, y 395…565 of it.
     */
    private fun capture(plate: String): VerifyOcrResultSheetDialogFragment {
        // The 720×960 scene is 3:4. The 800×160 plate is scaled by 0.525 to 420×84 at x 150…570, y
        // 438…522, just inside the frame's x 147…573, y 395…565.
        CameraStandIn.install(Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.DKGRAY)
            Canvas(this).drawBitmap(plateBitmap(plate), null, RectF(150f, 438f, 570f, 522f), null)
        })
        // Granted in advance, so the scanner can open the camera without a permission request.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("rendalix.plateApiAuth", "plate-key")
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText(str(R.string.service_check_in))
        compose.onNodeWithText(str(R.string.service_check_in)).performClick()
        val screen = await<OcrScannerFragment>().requireView()
        // The picture is taken only after the camera is open, so the preview is drawn.
        compose.waitUntil(15_000) { idle(); CameraStandIn.isOpen }
        // The overlay dims the preview but for the frame's hole.
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val frame = screen.findViewById<View>(R.id.scanner_roi).run { Rect().also { getHitRect(it) } }
        // The corner at (5, 5) lies outside the frame, so its pixel must differ from the frame's
        // centre.
        assertNotEquals(shot.getPixel(5, 5), shot.getPixel(frame.centerX(), frame.centerY()))
        screen.findViewById<View>(R.id.capture_photo_button).performClick()
        val sheet = await<VerifyOcrResultSheetDialogFragment>()
        // Reading the plate is given up to 30 seconds, longer than the other waits, until the
        // plate value is filled.
        compose.waitUntil(30_000) { idle(); sheet.text(R.id.licence_plate_value).text.isNotEmpty() }
        return sheet
    }

    @Test
    fun capturedPlateIsReadByPlateServiceAndVerified() = PlateServiceStandIn.start("plate-key").use {
        val sheet = capture("PL B-RX 1001")
        // The read plate drops its space and hyphen, and the leading PL is shown as the region.
        assertEquals("BRX1001", sheet.text(R.id.licence_plate_value).text.toString())
        assertEquals("PL", sheet.text(R.id.licence_plate_region).text.toString())
        sheet.requireView().findViewById<View>(R.id.action_button).performClick()
        // The plate's country (PL) differs from the vehicle's: check-in asks to edit the vehicle first.
        compose.waitUntil(15_000) { destination() == R.id.scanResultFragment }
        waitForText(str(R.string.need_to_edit_vehicle_country_code))
        val start = await<ScanResultFragment>().binding.start
        assertEquals(str(R.string.edit_vehicle), start.text.toString())
        start.performClick()
        // Tapping the edit button leads to the add/edit vehicle screen.
        compose.waitUntil(10_000) { destination() == R.id.addEditVehicleFragment }
    }

    @Test
    fun onDeviceRecogniserReadsPlateWhenServiceRefuses() = PlateServiceStandIn.start("another-key").use {
        val sheet = capture("B-RX 1001")
        assertEquals("BRX1001", sheet.text(R.id.licence_plate_value).text.toString())
        // The on-device result carries no region, so the region field is hidden.
        assertFalse(sheet.text(R.id.licence_plate_region).isShown)
    }
}
