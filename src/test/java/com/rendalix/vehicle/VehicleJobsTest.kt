/*
 * Runs the vehicle jobs end to end through the app's UI under Robolectric. Each test signs in,
 * picks a site, taps a task tile and types a plate into the manual entry sheet. It then checks the
 * scan result, the car info sheet, the vehicle editor or the navigation destination reached.
 * Helpers settle the main looper and Compose before each check, find fragments by walking every
 * fragment manager recursively, and read the visible text of the view tree. Reflection reaches the
 * scan result's lazily created lookup view model so its state can be compared with the screen, and
 * the bodies posted to `backend` are asserted field by field or as whole JSON strings.
 */
package com.rendalix.vehicle

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment
import com.rendalix.fragments.car_info_bottom.CarInfoBottomDialog
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.ScanResultFragment
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 13–17 (graph_vehicle) as a user runs them from the dashboard; the screen is tall enough for the whole vehicle form. */
@Config(qualifiers = "w411dp-h1400dp")
class VehicleJobsTest : AppTest() {
    /**
     * Posted work such as fragment transactions and navigation only runs when the looper is idled,
     * so the looper goes first and Compose is awaited after it.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    /**
     * Depth first, each fragment before its children, so dialogs shown on a child fragment manager
     * (the car info sheet on the result) are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Only fragments that are added and have a view count, so one that is being removed or is not
     * yet inflated is skipped; among several, the first in walk order wins.
     */
    private inline fun <reified T : Fragment> find(): T? =
        all(compose.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    /**
     * Polls for up to 15 s, idling on each try; waitUntil throws on timeout, so the second find
     * cannot be null when it is reached.
     */
    private inline fun <reified T : Fragment> await(): T { compose.waitUntil(15_000) { idle(); find<T>() != null }; return find<T>()!! }

    /**
     * Formats a string resource with arguments, e.g. err_next_service_is with the lowercased name
     * of park.
     */
    private fun str(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /** The texts of the visible text views in [view] (snackbars and warnings included). */
    private fun texts(view: View = compose.activity.window.decorView): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        !view.isShown -> emptyList()
        // EditText and Button extend TextView, so typed input and button labels are included.
        view is TextView -> listOf(view.text.toString())
        // Children are read in index order and their lists concatenated.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches a substring of any visible text view, for messages shown in views rather than
     * Compose nodes; a longer message containing the text also passes.
     */
    private fun waitForView(text: String) = compose.waitUntil(15_000) { idle(); texts().any { text in it } }

    /**
     * Idles after the click so the dialog dismissal or navigation it starts has run before the
     * caller goes on.
     */
    private fun click(fragment: Fragment, id: Int) { fragment.requireView().findViewById<View>(id).performClick(); idle() }

    /** Signs in, picks [site] and taps the tile of [task]; without camera permission the manual entry opens. */
    private fun openScanner(task: Int, site: String = "Berlin Airport") {
        signIn("anna", "secret1")
        pickSite(site)
        // The dashboard tiles only appear after the site is chosen, so the tile text is awaited
        // before tapping.
        waitForText(str(task))
        compose.onNodeWithText(str(task)).performClick()
        // Only the scanner destination is awaited here; the manual entry sheet opens after it and
        // is awaited by its users.
        compose.waitUntil(10_000) { destination() == R.id.vehicleScannerFragment }
    }

    private fun enterPlate(plate: String) {
        // Awaited rather than looked up, since the sheet is shown after the scanner fragment.
        val sheet = await<ManualTextInputBottomSheetDialogFragment>()
        sheet.requireView().findViewById<EditText>(R.id.input).setText(plate)
        click(sheet, R.id.action_button)
    }

    private fun scanResult(): ScanResultFragment {
        // Also used after a save to get the result screen that is shown again with reloaded data.
        compose.waitUntil(15_000) { destination() == R.id.scanResultFragment }
        return await()
    }

    /** Taps the chooser [field] of the vehicle form, then [item] in its sheet. */
    private fun pick(field: Int, item: String) {
        compose.onNodeWithText(str(field)).performClick()
        // Waits until the chooser sheet lists the item.
        waitForText(item)
        // The last node with that text is tapped, so an earlier node on the form showing the same
        // text is not clicked instead.
        compose.onAllNodesWithText(item).onLast().performClick()
        compose.waitForIdle()
    }

    /** The graph-scoped lookup view model the scan result renders. */
    private fun ScanResultFragment.lookup() = ScanResultFragment::class.java.getDeclaredField("vehicleScannerViewModel\$delegate")
        .apply { isAccessible = true }.get(this).let { (it as Lazy<*>).value as VehicleScannerViewModel }

    @Test
    fun manualEntryLooksUpPlateAndShowsVehicle() {
        openScanner(R.string.service_check_in)
        val sheet = await<ManualTextInputBottomSheetDialogFragment>()
        // Blank input of spaces only must leave the action button disabled.
        sheet.requireView().findViewById<EditText>(R.id.input).setText("   ")
        assertFalse(sheet.requireView().findViewById<View>(R.id.action_button).isEnabled)
        enterPlate("b-rx 1001")
        val result = scanResult()
        // The plate was typed in lower case and is expected upper-cased on the result.
        waitForText("B-RX 1001")
        // Check-in of a vehicle without flow: the client of its contract at this site is asked.
        assertTrue(result.binding.client.isShown)
        assertTrue(result.binding.carDetailsDoNotMatch.isShown)
        // The car info sheet shows the looked-up vehicle.
        CarInfoBottomDialog.newInstance().show(result.childFragmentManager, CarInfoBottomDialog.tag)
        val info = await<CarInfoBottomDialog>()
        // The sheet fills its fields after a lookup, so the VIN is awaited before the plate and
        // mileage are read.
        compose.waitUntil(10_000) { idle(); info.binding.viewCarInfo.vin.text.toString() == "WVWZZZ1KZ8W000101" }
        assertEquals("B-RX 1001", info.binding.viewCarInfo.plate.text.toString())
        assertEquals("24500 km", info.binding.viewCarInfo.mileage.text.toString())
        // "Details do not match" opens the editor with the vehicle's country, kept though the region doesn't list it.
        result.binding.carDetailsDoNotMatch.performClick()
        compose.waitUntil(10_000) { destination() == R.id.addEditVehicleFragment }
        val form = await<AddEditVehicleFragment>().addEditVehicleViewModel.state.form
        // The form is taken as loaded once a make is set; one more idle lets the country value
        // settle before it is read.
        compose.waitUntil(10_000) { idle(); form.makeSelector.value != null }
        idle()
        assertEquals("D", form.countryCodeSelector.value)
    }

    @Test
    fun fuelingLookupStartsTheFlowsCurrentService() {
        openScanner(R.string.service_fueling)
        enterPlate("B-RX 1002")
        val result = scanResult()
        // The start button is only usable once it is both shown and enabled.
        compose.waitUntil(10_000) { idle(); result.binding.start.isShown && result.binding.start.isEnabled }
        // The cast fails unless the lookup produced the FlowService variant; its correlation id
        // must match the view model's.
        val data = result.lookup().scanResults.value as ScanResultData.FlowService
        assertEquals(result.lookup().correlationId, data.correlationId)
        result.binding.start.performClick()
        compose.waitUntil(10_000) { destination() == R.id.fuelingFragment }
    }

    @Test
    fun nextServiceOtherThanTaskOffersTheExpectedOne() {
        openScanner(R.string.service_fueling)
        enterPlate("B-RX 1003")
        val result = scanResult()
        // The service name is lowercased both inside the error text and in the button label, e.g.
        // start followed by " park".
        val park = str(R.string.park).lowercase()
        waitForText(str(R.string.err_next_service_is, park))
        assertEquals(str(R.string.start) + " " + park, result.binding.start.text.toString())
        // The shortcut switches to Movement (which handles PARK), reloads and then routes to park.
        result.binding.start.performClick()
        // After the first tap the label returns to plain start once the reload is done; only the
        // second tap routes.
        compose.waitUntil(10_000) { idle(); result.binding.start.text.toString() == str(R.string.start) }
        result.binding.start.performClick()
        compose.waitUntil(10_000) { destination() == R.id.parkFragment }
    }

    @Test
    fun forbiddenVehicleIsUnableToExecute() {
        openScanner(R.string.service_fueling)
        enterPlate("HH-RX 1007")
        // This message is checked in the view tree, not among Compose nodes.
        waitForView(str(R.string.unable_to_execute_s_for_this_vehicle, str(R.string.service_fueling)))
        // The screen stays on the scanner; no result is opened.
        assertEquals(R.id.vehicleScannerFragment, destination())
    }

    @Test
    fun checkInAtAnotherSiteIsRefused() {
        openScanner(R.string.service_check_in, site = "Berlin Central")
        enterPlate("B-RX 1002")
        val result = scanResult()
        // The refusal names the site the vehicle belongs to, not the chosen one.
        waitForText(str(R.string.error_checkin_wrong_site, "Berlin Airport"))
        assertFalse(result.binding.start.isShown)
    }

    @Test
    fun unknownPlateIsAddedAsNewVehicle() {
        openScanner(R.string.service_check_in)
        enterPlate("B-RX 9999")
        compose.waitUntil(10_000) { destination() == R.id.carNotFoundFragment }
        click(await<com.rendalix.fragments.car_not_found.CarNotFoundFragment>(), R.id.add_new_vehicle)
        compose.waitUntil(10_000) { destination() == R.id.addEditVehicleFragment }
        // The editor opens in ADD mode with the plate that was not found and the region's country.
        waitForText("BRX9999")
        waitForText(str(R.string.add_new_vehicle))
        val form = await<AddEditVehicleFragment>().addEditVehicleViewModel.state.form
        // The country is preselected from the region before any field is picked.
        compose.waitUntil(10_000) { form.countryCodeSelector.value == "DE" }
        // The pairs are picked in order; the last one replaces the preselected country with AT.
        listOf(R.string.make to "Skoda", R.string.model to "Octavia", R.string.colour to "Blue", R.string.fuel to "Petrol",
            R.string.contract to "Fleet Premium", R.string.country to "AT").forEach { (field, item) -> pick(field, item) }
        compose.onNodeWithText(str(R.string.save)).performClick()
        compose.waitUntil(10_000) { backend.posts("/mobile/vehicles").isNotEmpty() }
        // Compared as a whole string, so field order, the empty vin and the ids chosen from the
        // sheets must all match.
        assertEquals("""{"contractId":2,"vin":"","licencePlateNumber":"BRX9999","modelId":21,"color":"blue","fuel":"PETROL","countryCode":"AT"}""",
            backend.posts("/mobile/vehicles").single().toString())
        // The scan is repeated: the new vehicle is found and shown.
        scanResult()
        waitForText("Skoda")
        waitForText("BRX9999")
    }

    @Test
    fun incompleteVehicleIsCompletedInEditor() {
        openScanner(R.string.service_check_in)
        enterPlate("B-RX 1006")
        val result = scanResult()
        waitForText(str(R.string.require_fuel_contract_data))
        assertEquals(str(R.string.complete_data_to_continue), result.binding.start.text.toString())
        result.binding.start.performClick()
        compose.waitUntil(10_000) { destination() == R.id.addEditVehicleFragment }
        // The editor is loaded once the vehicle's model appears; only the missing fuel is then
        // picked.
        waitForText("Focus")
        pick(R.string.fuel, "Petrol")
        compose.onNodeWithText(str(R.string.save)).performClick()
        compose.waitUntil(10_000) { backend.posts("/mobile/vehicles/1006").isNotEmpty() }
        val body = backend.posts("/mobile/vehicles/1006").single()
        assertEquals("PETROL", body["fuel"].asString)
        assertEquals(2, body["contractId"].asInt)
        // Unlike the added vehicle, the existing plate keeps its spacing and hyphen.
        assertEquals("B-RX 1006", body["licencePlateNumber"].asString)
        // Back on the result, the completed vehicle no longer asks for data.
        val reloaded = scanResult()
        // Completion is confirmed when the button label is plain start again.
        compose.waitUntil(10_000) { idle(); reloaded.binding.start.text.toString() == str(R.string.start) }
    }
}
