package com.rendalix.checkin

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.check_in.CheckInFragment
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.test.CheckinStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CheckInWizardTest : AppTest() {

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(): T? = all(compose.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    private inline fun <reified T : Fragment> await(): T { compose.waitUntil(15_000) { idle(); find<T>()?.view != null }; return find<T>()!! }

    /** Signs in, picks the site, taps check-in, types the plate, picks client [client] and starts: the wizard is open. */
    private fun openCheckIn(client: String = "CityRent"): CheckInFragment {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText(compose.activity.getString(R.string.service_check_in))
        compose.onNodeWithText(compose.activity.getString(R.string.service_check_in)).performClick()
        val manual = await<ManualTextInputBottomSheetDialogFragment>()
        manual.requireView().findViewById<EditText>(R.id.input).setText("B-RX 1001")
        manual.requireView().findViewById<View>(R.id.action_button).performClick()
        compose.waitUntil(15_000) { destination() == R.id.scanResultFragment }
        compose.waitUntil(15_000) { idle(); compose.activity.findViewById<View>(R.id.client)?.isShown == true }
        compose.activity.findViewById<View>(R.id.client).performClick()
        val chooser = await<ChooserBottomDialog>()
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idle()
        (0 until list.childCount).map { list.getChildAt(it) }.first { v -> v.toString().isNotEmpty() && client in textOf(v) }.performClick()
        idle()
        compose.activity.findViewById<View>(R.id.start).performClick()
        compose.waitUntil(15_000) { destination() == R.id.checkInFragment }
        return await<CheckInFragment>()
    }

    private fun textOf(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { textOf(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun wizardOpensWithStepsFromSettings() {
        val wizard = openCheckIn()
        compose.waitUntil(15_000) { idle(); wizard.vm.currentStep.value != null }
        assertEquals(CheckinStep.EXTERNAL_DAMAGE, wizard.vm.currentStep.value)
    }
}
