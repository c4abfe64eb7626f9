package com.rendalix.vehicle

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel
import com.rendalix.fragments.ocr.camera.OcrScannerFragment
import com.rendalix.fragments.ocr.camera.VerifyOcrResultSheetDialogFragment
import com.rendalix.stubs.camera.CameraStandIn
import com.rendalix.stubs.backend.PlateServiceStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 13 with the camera: the plate scanner captures what the camera sees and crops its region of interest. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlateCameraTest : AppTest() {
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> await(): T {
        val find = { all(compose.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null } }
        compose.waitUntil(15_000) { idle(); find() != null }
        return find()!!
    }

    @Test
    fun capturedPictureIsCroppedToScannerRegion() {
        // Before the lens: a dark street with a white plate across the middle of the view.
        CameraStandIn.install(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.DKGRAY)
            Canvas(this).drawRect(0f, 600f, 720f, 680f, Paint().apply { color = Color.WHITE })
        })
        val app = compose.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("rendalix.plateApiAuth", "plate-key")
        PlateServiceStandIn.start("plate-key").use {
            signIn("anna", "secret1")
            pickSite("Berlin Airport")
            waitForText(app.getString(R.string.service_check_in))
            compose.onNodeWithText(app.getString(R.string.service_check_in)).performClick()
            val scanner = await<OcrScannerFragment>()
            compose.waitUntil(15_000) { idle(); CameraStandIn.isOpen }
            scanner.requireView().findViewById<View>(R.id.capture_photo_button).performClick()
            await<VerifyOcrResultSheetDialogFragment>()
            val input = ViewModelProvider(scanner)[LicensePlateScanViewModel::class.java].scanInputState.value!!
            // The region of interest shows the plate; the whole picture also the street around it.
            assertTrue(Color.red(input.roiBitmap.getPixel(input.roiBitmap.width / 2, input.roiBitmap.height / 2)) > 200)
            assertTrue(Color.red(input.sourceBitmap.getPixel(5, 5)) < 120)
            assertTrue(input.roiBitmap.height < input.sourceBitmap.height)
        }
    }
}
