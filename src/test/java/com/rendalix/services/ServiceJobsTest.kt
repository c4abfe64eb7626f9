package com.rendalix.services

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.di.GsonProvider
import com.rendalix.entities.PendingRequests
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.repositories.PendingRequestsLocalDataSource
import com.rendalix.test.Task
import com.rendalix.test.nameResId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServiceJobsTest : AppTest() {
    init {
        org.robolectric.shadows.ShadowLog.stream = System.out
        if (timber.log.Timber.treeCount == 0) timber.log.Timber.plant(timber.log.Timber.DebugTree())
    }

    private fun str(id: Int) = compose.activity.getString(id)

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun allFragments() = fragments(compose.activity.supportFragmentManager)

    /** Dashboard → tile of [task] → manual plate entry → scan result → Start. */
    private fun openService(task: Task, plate: String) {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText(str(task.nameResId))
        compose.onNodeWithText(str(task.nameResId)).performClick()
        compose.waitUntil(10_000) { destination() == R.id.vehicleScannerFragment }
        compose.waitUntil(10_000) { compose.activity.findViewById<android.view.View>(R.id.manual_button) != null }
        compose.activity.findViewById<android.view.View>(R.id.manual_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { allFragments().any { it is ManualTextInputBottomSheetDialogFragment && it.view != null } }
        val dialog = allFragments().first { it is ManualTextInputBottomSheetDialogFragment } as ManualTextInputBottomSheetDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.input).setText(plate)
        dialog.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        compose.waitUntil(10_000) { destination() == R.id.scanResultFragment }
        compose.waitUntil(10_000) { compose.activity.findViewById<android.widget.Button>(R.id.start)?.let { it.isShown && it.isEnabled } == true }
        compose.activity.findViewById<android.view.View>(R.id.start).performClick()
        compose.waitForIdle()
    }

    /** Scrolls the node with [text] into view and taps it. */
    private fun tap(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun queue(): PendingRequests =
        runBlocking { PendingRequestsLocalDataSource(compose.activity.applicationContext, GsonProvider.gson).getPendingRequests() }

    @Test
    fun fueling() {
        openService(Task.Fueling, "B-RX 1002")
        compose.waitUntil(10_000) { destination() == R.id.fuelingFragment }
        compose.onNode(hasText(str(R.string.added_amount)) and hasSetTextAction()).performTextInput("42.5")
        tap(str(R.string.done))
        compose.waitForIdle()
        println("TREE " + compose.onRoot(useUnmergedTree = true).printToString())
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
        val q = queue()
        println("QUEUE " + GsonProvider.gson.toJson(q))
        assertEquals(1, q.serviceRequests.size)
    }
}
