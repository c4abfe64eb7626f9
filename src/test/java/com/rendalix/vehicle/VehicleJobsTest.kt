package com.rendalix.vehicle

import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VehicleJobsTest : AppTest() {
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun manualSheet() = fragments(compose.activity.supportFragmentManager)
        .filterIsInstance<ManualTextInputBottomSheetDialogFragment>().firstOrNull()

    private fun openScanner(task: String) {
        signIn("anna", "secret1")
        waitForText("Berlin Airport")
        compose.onNodeWithText("Berlin Airport").performClick()
        waitForText(task)
        compose.onNodeWithText(task).performClick()
        compose.waitUntil(10_000) { destination() == R.id.vehicleScannerFragment }
    }

    private fun enterPlate(plate: String) {
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); manualSheet()?.view != null }
        val sheet = manualSheet()!!
        sheet.requireView().findViewById<EditText>(R.id.input).setText(plate)
        sheet.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun checkInLookupShowsScanResult() {
        openScanner(compose.activity.getString(R.string.service_check_in))
        enterPlate("B-RX 1001")
        compose.waitUntil(10_000) { destination() == R.id.scanResultFragment }
    }
}
