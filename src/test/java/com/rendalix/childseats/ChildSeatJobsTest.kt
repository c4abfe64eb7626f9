package com.rendalix.childseats

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChildSeatJobsTest : AppTest() {
    private fun str(id: Int, vararg args: Any): String = compose.activity.getString(id, *args)

    private fun screen(): Fragment {
        compose.waitForIdle()
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the dashboard tile [title] (through its click action: the tile may lie below the fold). */
    private fun tapTile(title: String) {
        waitForText(title)
        val tile = compose.onAllNodes(hasText(title)).fetchSemanticsNodes().single()
        compose.runOnUiThread { tile.config[SemanticsActions.OnClick].action!!() }
    }

    /** Signs in, picks [site], taps the child-seat tile and types [code] in the scanner's manual input. */
    init { timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $tag $message ${t?.stackTraceToString()?.take(1500)}") } }) }

    private fun scan(code: String, login: String = "anna", password: String = "secret1", site: String = "Berlin Airport") {
        signIn(login, password)
        pickSite(site)
        tapTile(str(R.string.service_child_seat))
        println("STEP tile tapped")
        compose.waitUntil(10_000) { destination() == R.id.childSeatScannerFragment }
        val scanner = screen()
        scanner.requireView().findViewById<View>(R.id.manual_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = scanner.childFragmentManager
            .findFragmentByTag(ManualTextInputBottomSheetDialogFragment::class.java.name) as ManualTextInputBottomSheetDialogFragment
        sheet.requireView().findViewById<EditText>(R.id.input).setText(code)
        sheet.requireView().findViewById<View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scanShowsSeatOnStock() {
        scan(" CS-10 01 ")
        compose.waitUntil(10_000) { destination() == R.id.childSeatActionFragment }
        waitForText("CS-1001")
        waitForText("Maxi-Cosi Pebble")
        waitForText(str(R.string.start_rent))
    }
}
