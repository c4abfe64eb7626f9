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
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.tabs.TabLayout
import com.rendalix.fragments.check_in.damages.exterior_damage.CheckInStepExteriorDamageFragment
import com.rendalix.fragments.check_in.signature.SignatureFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CheckInWizardTest : AppTest() {

    @org.junit.Before fun log() { org.robolectric.shadows.ShadowLog.stream = System.out }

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
        println("STEP tile tapped")
        val manual = await<ManualTextInputBottomSheetDialogFragment>()
        manual.requireView().findViewById<EditText>(R.id.input).setText("B-RX 1001")
        click(manual.requireView().findViewById<View>(R.id.action_button))
        compose.waitUntil(15_000) { destination() == R.id.scanResultFragment }
        compose.waitUntil(15_000) { idle(); compose.activity.findViewById<View>(R.id.client)?.isShown == true }
        println("STEP scan result")
        click(compose.activity.findViewById<View>(R.id.client).findViewById<View>(R.id.click_overlay))
        val chooser = await<ChooserBottomDialog>()
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idle()
        click((0 until list.childCount).map { list.getChildAt(it) }.first { v -> v.toString().isNotEmpty() && client in textOf(v) })
        idle()
        println("STEP client chosen")
        click(compose.activity.findViewById<View>(R.id.start))
        compose.waitUntil(15_000) { destination() == R.id.checkInFragment }
        return await<CheckInFragment>()
    }

    private fun textOf(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { textOf(v.getChildAt(it)) }
        else -> ""
    }

    private fun CheckInFragment.next() {
        val before = vm.currentStep.value
        println("STEP next from $before")
        click(requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        compose.waitUntil(10_000) { idle(); vm.currentStep.value != before }
    }

    private fun tap(text: String) {
        waitForText(text)
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    /** On the exterior step's list tab, answers every review with "no damage". */
    private fun rejectAllReviews(step: Fragment) {
        step.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        while (true) {
            val button = allViews(step.requireView()).firstOrNull { it.id == R.id.review_damage_button && it.isShown } ?: break
            click(button)
            val dialog = all(compose.activity.supportFragmentManager).first { it.isAdded && it.view?.findViewById<View>(R.id.button_not_damage) != null }
            click(dialog.requireView().findViewById(R.id.button_not_damage))
            click(dialog.requireView().findViewById(R.id.save))
            compose.waitUntil(5_000) { idle(); !dialog.isAdded }
        }
    }

    /** Taps [v] as a user would, not within the 200 ms in which the app drops a second tap. */
    private fun click(v: View) { SystemClock.sleep(250); v.performClick(); idle() }

    private fun allViews(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun sign() {
        tap(compose.activity.getString(R.string.add_signature))
        val pad = await<SignatureFragment>().requireView().findViewById<View>(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f).forEachIndexed { i, (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x / 2, 0))
        }
        click(find<SignatureFragment>()!!.requireView().findViewById<View>(R.id.save))
        compose.waitUntil(10_000) { destination() == R.id.checkInFragment }
    }

    @Test
    fun wholeCheckInIsQueuedWithTheInput() {
        val wizard = openCheckIn()
        compose.waitUntil(15_000) { idle(); wizard.vm.currentStep.value == CheckinStep.EXTERNAL_DAMAGE }
        rejectAllReviews(await<CheckInStepExteriorDamageFragment>())
        wizard.next() // interior
        wizard.next() // technical
        wizard.next() // missing equipment
        tap("Roof rack")
        wizard.next() // iCheck
        tap("First aid kit")
        wizard.next() // fuel
        compose.onNode(hasText(compose.activity.getString(R.string.mileage)) and hasSetTextAction()).performTextReplacement("24600")
        tap(compose.activity.getString(R.string.adblue_is_missing))
        wizard.next() // cleanliness
        tap(compose.activity.getString(R.string.cleanliness_rain))
        tap("Pet hair removal")
        wizard.next() // lost property
        compose.onNode(hasContentDescription("Create")).performClick()
        idle()
        compose.onNode(hasText(compose.activity.getString(R.string.lost_property)) and hasSetTextAction()).performTextInput("Umbrella")
        tap(compose.activity.getString(R.string.add))
        waitForText("Umbrella")
        wizard.next() // last step
        tap("Vehicle locked")
        wizard.next() // summary
        assertEquals(CheckinStep.SUMMARY, wizard.vm.currentStep.value)
        sign()
        val queue = wizard.vm.pendingRequestsRepository
        click(wizard.requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
        compose.waitUntil(10_000) { runBlocking { queue.getPendingRequests() }.checkInRequests.isNotEmpty() }
        val request = runBlocking { queue.getPendingRequests() }.checkInRequests.single().checkInRequest
        println("REQUEST $request")
        assertEquals(1001, request.vehicleId)
        assertEquals(1, request.clientId)
        assertEquals(listOf(4), request.equipment)
        assertEquals(listOf("First aid kit"), request.iCheck?.accessories)
        assertEquals(24600, request.mileage)
        assertEquals(true, request.adBlueMissing)
        assertEquals(true, request.cleanliness?.rain)
        assertTrue(3 in request.cleanliness!!.cleaningCodes)
        assertEquals(listOf("Umbrella"), request.lostProperty)
        assertEquals(listOf(3), request.actions)
        assertNotNull(request.signature)
        assertEquals(listOf(7003), request.reviewedDamages.rejectedIds)
    }
}
