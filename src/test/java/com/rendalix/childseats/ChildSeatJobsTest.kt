/*
 * Drives the child-seat screens end to end under Robolectric and the Compose test rule. Each test
 * signs in, picks a site, opens a dashboard tile and reaches a scanner, then taps, types or
 * injects values into the seat screens. Taps and typing invoke semantics actions instead of
 * gestures, and every interaction ends in idle() so that collectors on the test dispatcher handle
 * the emitted event. Seat actions are checked through the queued request of each kind, and stock
 * control through the JSON posted to the backend. screen() reads whichever destination is current,
 * so tests wait for the expected destination before they cast it.
 */
package com.rendalix.childseats

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.childseats.ChildSeatActionFragment
import com.rendalix.fragments.childseats.ChildSeatAddFragment
import com.rendalix.fragments.childseats.add.ChildSeatAddEvent
import com.rendalix.fragments.childseats.ChildSeatNotFoundFragment
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.fragments.childseatstock.ConfirmationBottomSheet
import com.rendalix.fragments.childseatstock.scanner.QrBulkScannerFragment
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.stubs.camera.CameraStandIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 47–53 as a user runs them from the dashboard; seat actions end in a queued request. */
class ChildSeatJobsTest : AppTest() {
    /**
     * Strings come from the running activity, so the expected text is resolved and formatted
     * exactly as the screens render it.
     */
    private fun str(id: Int, vararg args: Any): String = compose.activity.getString(id, *args)

    /**
     * Effects run on the rule's test dispatcher: a frame lets the screen's event collectors take
     * what a tap emitted (the rule alone advances no frame while nothing is to recompose).
     */
    private fun idle(seconds: Long = 0) {
        // The looper goes first: idleFor runs main-thread tasks posted by a click and moves
        // Robolectric's clock by the given seconds. With the default zero it only drains tasks
        // that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
    }

    /** Waits until a finished action has left the seat's screen for the scanner. */
    private fun awaitScanner() =
        compose.waitUntil(10_000) { destination() == R.id.childSeatScannerFragment }

    /**
     * waitForIdle lets pending navigation transactions finish, so the primary navigation fragment
     * is the current destination; the !! throws if the host has none yet.
     */
    private fun screen(): Fragment {
        compose.waitForIdle()
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the Compose node showing [text] through its click action (it may lie below the fold). */
    private fun tap(text: String, last: Boolean = false) {
        waitForText(text)
        // The nodes are a snapshot taken after the wait, and with last set the later of several
        // nodes that share one label is used.
        val nodes = compose.onAllNodes(hasText(text)).fetchSemanticsNodes()
        val node = if (last) nodes.last() else nodes.first()
        // Calling the OnClick action directly skips hit-testing, so a node outside the visible
        // area still receives the click; the !! throws if the node has no click action.
        compose.runOnUiThread { node.config[SemanticsActions.OnClick].action!!() }
        idle()
    }

    private fun type(label: String, value: String) {
        waitForText(label)
        // hasSetTextAction narrows the match to the editable field carrying the label, not a plain
        // text node with the same words. SetText replaces the whole content.
        val node = compose.onAllNodes(hasText(label) and hasSetTextAction()).fetchSemanticsNodes().first()
        compose.runOnUiThread { node.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
        idle()
    }

    private fun openDashboard(login: String, password: String, site: String) {
        signIn(login, password)
        pickSite(site)
    }

    /** Dashboard → child-seat tile → scanner; [code] typed in the scanner's manual input. */
    private fun scan(code: String, login: String = "anna", password: String = "secret1", site: String = "Berlin Airport") {
        // The defaults sign in the same user at the same site that most tests expect.
        openDashboard(login, password, site)
        tap(str(R.string.service_child_seat))
        compose.waitUntil(10_000) { destination() == R.id.childSeatScannerFragment }
        val scanner = screen()
        // The scanner's manual button is a classic View, so it is clicked through the view
        // hierarchy and not through Compose semantics.
        scanner.requireView().findViewById<View>(R.id.manual_button).performClick()
        idle()
        // The manual input sheet is looked up by its class name used as the fragment tag; the cast
        // fails if no sheet was shown.
        val sheet = scanner.childFragmentManager
            .findFragmentByTag(ManualTextInputBottomSheetDialogFragment::class.java.name) as ManualTextInputBottomSheetDialogFragment
        sheet.requireView().findViewById<EditText>(R.id.input).setText(code)
        sheet.requireView().findViewById<View>(R.id.action_button).performClick()
        idle()
    }

    /** Job 47: a typed code opens the action screen of the seat's status with its data. */
    @Test
    fun scanShowsSeatOnStock() {
        scan("CS-1001")
        // The code is known, so navigation ends on the action screen, which then shows the model,
        // the site and the button for starting a rent.
        compose.waitUntil(10_000) { destination() == R.id.childSeatActionFragment }
        waitForText("Maxi-Cosi Pebble")
        waitForText("Berlin Airport")
        waitForText(str(R.string.start_rent))
    }

    /** Job 47: the camera reads a QR code with spaces, looked up without them; an unknown one opens not-found with that code. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrCodeIsStrippedAndUnknownSeatIsNotFound() {
        // Before the camera: the code "NEW 77" as a QR code on white.
        val qr = QRCodeWriter().encode("NEW 77", BarcodeFormat.QR_CODE, 360, 360)
        // The 360-pixel code sits inside a 480 by 640 frame at offset 60, 140, which centres it:
        // 60 + 360 + 60 = 480 and 140 + 360 + 140 = 640.
        CameraStandIn.install(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 0 until 360) for (y in 0 until 360) if (qr[x, y]) setPixel(60 + x, 140 + y, Color.BLACK)
        })
        // The permission is granted before the tile opens the scanner, so the camera path starts
        // without a permission prompt.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        openDashboard("anna", "secret1", "Berlin Airport")
        tap(str(R.string.service_child_seat))
        // idle() runs inside the condition to keep the looper and frames moving while frame
        // analysis and the lookup are in progress.
        compose.waitUntil(20_000) { idle(); destination() == R.id.childSeatNotFoundFragment }
        // The decoded text "NEW 77" reaches the not-found screen as "NEW77", which shows the space
        // is removed before the lookup.
        assertEquals("NEW77", (screen() as ChildSeatNotFoundFragment).args.childSeatId)
    }

    /** Job 48: not found → add: type and model chosen → AddChildSeatContainer queued. */
    @Test
    fun addUnknownSeatToStock() {
        scan("NEW77")
        compose.waitUntil(10_000) { destination() == R.id.childSeatNotFoundFragment }
        // The add button on the not-found screen is a View, so it is clicked directly.
        screen().requireView().findViewById<View>(R.id.add_new_vehicle).performClick()
        compose.waitUntil(10_000) { destination() == R.id.childSeatAddFragment }
        // What the type and model pickers set (their sheets do not open here, see report).
        val add = (screen() as ChildSeatAddFragment).childSeatAddViewModel
        // The types load asynchronously, and single() throws unless exactly one Booster type with
        // exactly one model is present.
        compose.waitUntil(10_000) { add.state.types.isNotEmpty() }
        val booster = add.state.types.single { it.type == "Booster" }
        // Both events go through the view model on the UI thread, in order, because the model
        // belongs to the selected type.
        compose.runOnUiThread {
            add.onEvent(ChildSeatAddEvent.SelectedTypeChanged(booster))
            add.onEvent(ChildSeatAddEvent.SelectedModelChanged(booster.models.single()))
        }
        waitForText("Britax Kidfix")
        tap(str(R.string.add_to_stock))
        val queuedAdd = queued { it.addChildSeatRequests }
        assertEquals("NEW77", queuedAdd.addChildSeatRequest.pid)
        assertEquals(1, queuedAdd.addChildSeatRequest.siteId)
        assertEquals(4, queuedAdd.addChildSeatRequest.modelId)
    }

    /** Job 49: rent an on-stock seat with agreement, return place and note. */
    @Test
    fun rentSeatOnStock() {
        scan("CS-1001")
        // The agreement is typed with surrounding spaces, and the assertion below expects "RA-5",
        // so the value is trimmed before it is queued.
        type(str(R.string.rental_agreement_number), " RA-5 ")
        type(str(R.string.child_seat_return_place), "Terminal 2")
        tap(str(R.string.start_rent))
        val rent = queued { it.rentChildSeatRequests }
        assertEquals(9001L, rent.id)
        assertEquals("RA-5", rent.rentChildSeatRequest.ran)
        assertEquals("Terminal 2", rent.rentChildSeatRequest.expectedReturnPlace)
        awaitScanner()
    }

    /** Job 49: end the rent of a rented seat, returned after hours. */
    @Test
    fun endRentOfRentedSeat() {
        scan("CS-1003")
        // The after-hours option is ticked before finishing, and it turns up as returnedAfterHours
        // in the queued request.
        tap(str(R.string.returned_after_hours))
        tap(str(R.string.finish_rent))
        val end = queued { it.endRentChildSeatRequests }
        assertEquals(9003L, end.id)
        assertEquals(1, end.endRentChildSeatRequest.siteId)
        assertTrue(end.endRentChildSeatRequest.returnedAfterHours)
        awaitScanner()
    }

    /** Job 50: a seat in maintenance goes back on stock with the ticked cleaning code. */
    @Test
    fun maintainedSeatGoesBackOnStock() {
        scan("CS-1004")
        tap("Disinfected")
        tap(str(R.string.put_on_stock))
        val maintain = queued { it.maintainChildSeatRequests }
        assertEquals(9004L, maintain.id)
        // The codes are compared as a set, so their order and any repeats in the request do not
        // matter.
        assertEquals(setOf(3), maintain.maintainChildSeatRequest.cleaningCodes.toSet())
        awaitScanner()
    }

    /** Job 50: remove asks for confirmation on a sheet first. */
    @Test
    fun removeSeatAfterConfirmation() {
        scan("CS-1004")
        // The first tap only opens the confirmation sheet, and the empty queue checked below
        // proves nothing is sent at this point.
        tap(str(R.string.remove_from_stock))
        waitForText(str(R.string.remove_child_seat_confirmation))
        assertTrue(queue().removeChildSeatRequests.isEmpty())
        // The sheet's confirm button has the same label as the screen's button, so last = true
        // picks the later match.
        tap(str(R.string.remove_from_stock), last = true)
        val remove = queued { it.removeChildSeatRequests }
        assertEquals(9004L, remove.id)
        assertEquals(1, remove.removeChildSeatRequest.siteId)
        awaitScanner()
    }

    /** Job 52: a seat in the warehouse is moved to the chosen site and client. */
    @Test
    fun moveSeatFromWarehouse() {
        scan("CS-1006")
        val fragment = screen() as ChildSeatActionFragment
        // Waiting for the move button makes sure the seat response has loaded before the chain of
        // !! reads its options.
        waitForText(str(R.string.move))
        val autoVia = fragment.vm.childSeatResponse.value!!.options!!.sites!!.single { it.id == 1 }.clients!!.single { it.name == "AutoVia" }
        // What the client picker sets (its sheet does not open here, see report).
        compose.runOnUiThread { fragment.inWarehouseViewModel.form.clientSelector.value = autoVia }
        idle()
        tap(str(R.string.move))
        val move = queued { it.moveChildSeatRequests }
        assertEquals(9006L, move.id)
        assertEquals(1, move.moveChildSeatRequest.siteId)
        assertEquals(2, move.moveChildSeatRequest.clientId)
        awaitScanner()
    }

    /** Job 51: force maintenance re-fetches an on-stock seat as forced; its maintain is queued forced. */
    @Test
    fun forceMaintenanceOfSeatOnStock() {
        scan("CS-1001")
        // The first tap re-fetches the seat as forced. The same label is tapped again after a
        // cleaning item is ticked, and this second tap queues the maintain request.
        tap(str(R.string.force_maintain))
        tap("Cover washed")
        tap(str(R.string.force_maintain))
        val maintain = queued { it.maintainChildSeatRequests }
        assertEquals(9001L, maintain.id)
        assertEquals(setOf(1), maintain.maintainChildSeatRequest.cleaningCodes.toSet())
        assertTrue(maintain.maintainChildSeatRequest.forceMaintain)
        awaitScanner()
    }

    /** Job 51: force rent re-fetches a seat in maintenance as forced; its rent is queued forced. */
    @Test
    fun forceRentOfSeatInMaintenance() {
        scan("CS-1004")
        // Forcing the rent switches the screen to its rent form, where the agreement field and the
        // start button appear.
        tap(str(R.string.force_rent))
        type(str(R.string.rental_agreement_number), "RA-9")
        tap(str(R.string.start_rent))
        val rent = queued { it.rentChildSeatRequests }
        assertEquals(9004L, rent.id)
        assertEquals("RA-9", rent.rentChildSeatRequest.ran)
        assertTrue(rent.rentChildSeatRequest.forceRent)
        awaitScanner()
    }

    /** Job 53: client picked, codes scanned, missing one set rented, result sent, back to statuses. */
    @Test
    fun stockControlOfClient() = controlStock(tickUnknown = false)

    /** Job 53: the unknown over-stock code ticked fails at the backend: the issues screen lists it. */
    @Test
    fun stockControlFailureShowsIssues() = controlStock(tickUnknown = true)

    /**
     * Both stock-control tests share this flow and differ only in whether the over-stock code is
     * ticked on the result screen.
     */
    private fun controlStock(tickUnknown: Boolean) {
        openDashboard("anna", "secret1", "Berlin Airport")
        tap(str(R.string.service_child_seat_stock))
        compose.waitUntil(10_000) { destination() == R.id.childSeatControlStatusFragment }
        idle()
        tap("CityRent")
        compose.waitUntil(10_000) { destination() == R.id.qrBulkScannerFragment }
        val scanner = screen()
        // What the QR camera's analyzer hands over for each decoded code (no camera here).
        val saveResult = QrBulkScannerFragment::class.java.getDeclaredMethod("saveResult", String::class.java).apply { isAccessible = true }
        // CS-1001 is fed twice, yet the posted childSeats object holds it once, because JSON
        // object keys are unique. Each code is followed by two seconds of looper time.
        for (code in listOf("CS-1001", "CS-9999", "CS-1001")) {
            compose.runOnUiThread { saveResult.invoke(scanner, code) }
            idle(2)
        }
        scanner.requireView().findViewById<View>(R.id.finish_button).performClick()
        idle()
        (scanner.parentFragmentManager.findFragmentByTag("tag") as ConfirmationBottomSheet)
            .requireView().findViewById<View>(R.id.confirm_button).performClick()
        compose.waitUntil(10_000) { destination() == R.id.childSeatControlResultFragment }
        waitForText("CS-9999")
        // Ticking CS-1002, which is missing from the scans, is what produces the forceStatus
        // RENTED that is asserted at the end.
        tap("CS-1002")
        if (tickUnknown) tap("CS-9999")
        tap(str(R.string.save_and_close))
        if (tickUnknown) {
            compose.waitUntil(10_000) { destination() == R.id.childSeatControlIssuesFragment }
            waitForText("Unknown child seat CS-9999")
            tap(str(R.string.close))
        }
        compose.waitUntil(10_000) { destination() == R.id.childSeatControlStatusFragment }
        // single() also asserts that exactly one post reached this endpoint.
        val sent = backend.posts("/mobile/child-seats/stock-control/1").single().getAsJsonObject("childSeats")
        // Without the tick the expected keys are CS-1001 and CS-1002; with the tick, takeIf yields
        // CS-9999 and setOfNotNull adds it as a third key.
        assertEquals(setOfNotNull("CS-1001", "CS-1002", "CS-9999".takeIf { tickUnknown }), sent.keySet())
        assertEquals("OK", sent.getAsJsonObject("CS-1001")["state"].asString)
        assertEquals("RENTED", sent.getAsJsonObject("CS-1002")["forceStatus"].asString)
    }

    /**
     * Rules: with CHILD_SEAT but no REMOVE / FORCE_RENT (anna at Berlin Central) a seat in
     * maintenance offers put-on-stock only; a forced re-fetch maps the status to its forced screen
     * only where forcing applies; a blocked seat is BLOCKED whatever its status.
     */
    @Test
    fun actionsFollowStatusAndPermissions() {
        // Berlin Central gives the user CHILD_SEAT without REMOVE or FORCE_RENT, which is why only
        // put-on-stock is offered here.
        scan("CS-2003", site = "Berlin Central")
        compose.waitUntil(10_000) { destination() == R.id.childSeatActionFragment }
        waitForText(str(R.string.put_on_stock))
        // An empty list of semantics nodes shows that the label is not rendered anywhere on the
        // screen.
        assertTrue(compose.onAllNodes(hasText(str(R.string.remove_from_stock))).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasText(str(R.string.force_rent))).fetchSemanticsNodes().isEmpty())
        val fragment = screen() as ChildSeatActionFragment
        // runBlocking calls the suspending lookup directly, so each forced mapping is checked
        // without going through the UI.
        runBlocking {
            assertEquals(ChildSeatStatus.RENTED_FORCE_MAINTENANCE, fragment.vm.getChildSeat("CS-2002", forceMaintain = true).getStatus())
            assertEquals(ChildSeatStatus.ON_STOCK_FORCE_MAINTENANCE, fragment.vm.getChildSeat("CS-2001", forceMaintain = true).getStatus())
            assertEquals(ChildSeatStatus.MAINTENANCE_FORCE_RENTED, fragment.vm.getChildSeat("CS-2003", forceRent = true).getStatus())
            // Forcing maintenance on a seat that is already in maintenance leaves its status as
            // MAINTENANCE.
            assertEquals(ChildSeatStatus.MAINTENANCE, fragment.vm.getChildSeat("CS-2003", forceMaintain = true).getStatus())
            assertEquals(ChildSeatStatus.BLOCKED, fragment.vm.getChildSeat(childSeatPid = "CS-1007").getStatus())
        }
    }
}
