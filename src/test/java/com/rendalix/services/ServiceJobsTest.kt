/*
 * Runs each service flow as a user would. openService goes from the dashboard tile, through the
 * scanner's manual plate entry, to the scan result's Start button; the test then fills the
 * service's form with type, pick or tap and presses Done. The queued and queue helpers from
 * AppTest read the request that landed in the pending queue, and the test compares its fields.
 * Compose screens are driven through semantics nodes. View-based screens such as the damage form
 * are reached through fragments, which walks every nested fragment manager, and through click,
 * which first advances the main looper.
 */
package com.rendalix.services

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataFragment
import com.rendalix.fragments.check_in.damages.new_damage.PictogramAddMarkFragment
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.fragments.services.damages.DamageServiceFragment
import com.rendalix.test.Task
import com.rendalix.test.nameResId
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 30-44: each service run from the dashboard as a user taps it, ending in the queued request. */
class ServiceJobsTest : AppTest() {

    /**
     * Resolves a string resource through the running activity, matching what the screen shows.
     */
    private fun str(id: Int) = compose.activity.getString(id)

    /**
     * Depth-first, each fragment before its children, so dialogs and nested screens hosted by
     * child managers are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun dashboard() {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
    }

    /** Dashboard → tile of [task] → manual plate entry of [plate] → scan result → Start. */
    private fun openService(task: Task, plate: String) {
        dashboard()
        waitForText(str(task.nameResId))
        tap(str(task.nameResId))
        // The scanner screen is ready once its manual-entry button exists.
        compose.waitUntil(10_000) { compose.activity.findViewById<View>(R.id.manual_button) != null }
        compose.activity.findViewById<View>(R.id.manual_button).performClick()
        // Running the main looper lets the bottom-sheet dialog commit before it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments(compose.activity.supportFragmentManager).first { it is ManualTextInputBottomSheetDialogFragment }
        dialog.requireView().findViewById<EditText>(R.id.input).setText(plate)
        dialog.requireView().findViewById<View>(R.id.action_button).performClick()
        compose.waitUntil(10_000) { destination() == R.id.scanResultFragment }
        // Start must be both visible and enabled, which it becomes only after the scan result has
        // loaded.
        compose.waitUntil(10_000) { compose.activity.findViewById<View>(R.id.start)?.let { it.isShown && it.isEnabled } == true }
        compose.activity.findViewById<View>(R.id.start).performClick()
        compose.waitForIdle()
    }

    /** Taps the node showing [text], wherever it is scrolled. */
    private fun tap(text: String) {
        // The node must match the text, ignoring case, and be clickable; invoking OnClick directly
        // needs no on-screen position. The call fails if no node or several nodes match.
        compose.onNode(hasText(text, ignoreCase = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun type(label: String, value: String) {
        waitForText(label)
        // Replaces the whole text of the editable node that carries the label.
        compose.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(value)
    }

    /** Opens the picker field labelled [label] and picks [item]. */
    private fun pick(label: String, item: String) {
        waitForText(label)
        // The field is read-only; a click overlay without text covers it.
        val field = compose.onAllNodes(hasText(label)).fetchSemanticsNodes().first().boundsInRoot
        val overlay = compose.onAllNodes(hasClickAction() and !hasSetTextAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.overlaps(field) && SemanticsProperties.Text !in it.config }
        // The overlay's click action is invoked on the UI thread because semantics actions touch
        // Compose state.
        compose.runOnUiThread { overlay.config[SemanticsActions.OnClick].action!!.invoke() }
        waitForText(item)
        tap(item)
    }

    /**
     * Takes the single request from serviceRequests, through AppTest's queued helper.
     */
    private fun queuedService() = queued { it.serviceRequests }.serviceRequest

    @Test
    fun fueling() {
        openService(Task.Fueling, "B-RX 1002")
        type(str(R.string.added_amount), "42.5")
        tap(str(R.string.done))
        val request = queuedService()
        // The typed "42.5" reaches the request as the number 42.5, next to vehicle 1002 from the
        // plate.
        assertEquals(listOf(1002, "FUELING", 42.5), listOf(request.vehicleId, request.service, request.amount))
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
    }

    @Test
    fun defueling() {
        openService(Task.Defueling, "B-SV 2011")
        type(str(R.string.removed_amount), "12")
        tap(str(R.string.done))
        val request = queuedService()
        // The whole number typed is stored as 12.0.
        assertEquals(listOf(2011, "DEFUELING", 12.0), listOf(request.vehicleId, request.service, request.amount))
    }

    @Test
    fun adBlueAboveTwentyNeedsConfirmation() {
        openService(Task.ADBlue, "B-SV 2012")
        type(str(R.string.added_amount), "25")
        tap(str(R.string.done))
        waitForText(str(R.string.fluid_amount_confirmation_header))
        // Until Yes is tapped, nothing is queued.
        assertEquals(0, queue().serviceRequests.size)
        tap(str(R.string.yes))
        val request = queuedService()
        assertEquals(listOf(2012, "ADBLUE", 25.0), listOf(request.vehicleId, request.service, request.amount))
    }

    @Test
    fun carCleaning() {
        openService(Task.CarCleaning, "B-SV 2013")
        tap("Pet hair removal")
        tap(str(R.string.done))
        val request = queuedService()
        // Pet hair removal is queued as cleaning code 3.
        assertEquals(listOf("CLEANING", listOf(3)), listOf(request.service, request.cleaningCodes))
    }

    @Test
    fun addEquipment() {
        openService(Task.AddEquipment, "B-SV 2014")
        tap("Roof rack")
        tap(str(R.string.done))
        val request = queuedService()
        assertEquals(listOf("EQUIPMENT", listOf(4)), listOf(request.service, request.equipment))
    }

    @Test
    fun parkWithLowerMileageNeedsConfirmation() {
        openService(Task.Movement, "B-RX 1003")
        pick(str(R.string.parking_level), "Level 1")
        type(str(R.string.place_number), "12")
        // 40000 is below the 40210 that checkVehicleShowsItsData shows for this plate, which
        // brings up the confirmation.
        type(str(R.string.mileage), "40000")
        tap(str(R.string.done))
        waitForText(str(R.string.confirmation_needed))
        assertEquals(0, queue().serviceRequests.size)
        tap(str(R.string.yes))
        val request = queuedService()
        // Level 1 is sent as level id 3, and the place stays the text "12".
        assertEquals(listOf("PARK", 3, "12", 40000L), listOf(request.service, request.level, request.place, request.mileage))
    }

    @Test
    fun defleet() {
        openService(Task.Movement, "B-SV 2015")
        // This plate's flow needs no input before Done.
        tap(str(R.string.done))
        val request = queuedService()
        assertEquals(listOf(2015, "DEFLEET"), listOf(request.vehicleId, request.service))
    }

    @Test
    fun movement() {
        openService(Task.Movement, "B-SV 2016")
        waitForText(str(R.string.please_take_vehicle_to_the_designed_area))
        tap(str(R.string.done))
        // The movement lands in movementRequests rather than serviceRequests, with CLEANING as its
        // service.
        val request = queued { it.movementRequests }.movementRequest
        assertEquals(listOf(2016, "CLEANING"), listOf(request.vehicleId, request.service))
    }

    @Test
    fun buffer() {
        openService(Task.Buffer, "B-RX 1003")
        pick(str(R.string.parking_level), "Roof deck")
        type(str(R.string.place_number), "7")
        tap(str(R.string.done))
        val request = queued { it.bufferRequests }.serviceRequest
        // Roof deck is sent as level id 4.
        assertEquals(listOf("BUFFER", 4, "7"), listOf(request.service, request.level, request.place))
    }

    @Test
    fun specialCleaningValuation() {
        openService(Task.SpecialCleaning, "B-RX 1004")
        type(str(R.string.added_amount), "80")
        tap(str(R.string.done))
        val request = queuedService()
        assertEquals(listOf("SPECIAL_CLEANING", 80.0), listOf(request.service, request.valuation))
    }

    @Test
    fun specialCleaningAccepted() {
        openService(Task.SpecialCleaning, "B-SV 2017")
        compose.waitUntil(10_000) { destination() == R.id.specialCleaningChecklistFragment }
        tap(str(R.string.special_cleaning))
        tap(str(R.string.done))
        val request = queuedService()
        assertEquals(listOf("SPECIAL_CLEANING", true), listOf(request.service, request.specialCleaning))
    }

    @Test
    fun specialCleaningWaiting() {
        openService(Task.SpecialCleaning, "B-SV 2018")
        compose.waitUntil(10_000) { destination() == R.id.specialCleaningWaitingFragment }
        waitForText(str(R.string.special_cleaning_waiting_for_acceptance))
    }

    @Test
    fun operatingFluidsInFlow() {
        openService(Task.OperatingFluids, "B-RX 1005")
        type("Engine oil", "2")
        tap(str(R.string.done))
        val request = queuedService()
        // Engine oil sits at index 1 of the fluids list.
        assertEquals(listOf("OPERATING_FLUID", 2.0), listOf(request.service, request.fluids!![1]))
    }

    @Test
    fun operatingFluidsWithoutFlowAboveTwentyNeedsConfirmation() {
        openService(Task.OperatingFluids, "B-RX 1003")
        type("Coolant", "25")
        tap(str(R.string.done))
        waitForText(str(R.string.fluid_amount_confirmation_header))
        assertEquals(0, queue().operatingFluidsRequests.size)
        tap(str(R.string.yes))
        val request = queued { it.operatingFluidsRequests }.requestBody
        // Coolant is at index 2, and engine oil at index 1 stays 0.0 because it was not typed.
        assertEquals(listOf(1003, 25.0, 0.0), listOf(request.vehicleId, request.fluids[2], request.fluids[1]))
    }

    @Test
    fun specialService() {
        openService(Task.SpecialService, "B-RX 1002")
        tap("Tyre check")
        tap(str(R.string.done))
        val request = queued { it.specialServiceRequests }.specialServiceRequest
        assertEquals(listOf(1002, listOf(2)), listOf(request.vehicleId, request.serviceCodes))
    }

    /** Advances the clock past the safe-click guard, then clicks [view]. */
    private fun click(view: View) {
        // One second of simulated time passes before the click and the looper is drained after it,
        // so the click's effects have run when the method returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified F : Fragment> shown(): F {
        // Waits until a fragment of type F has a view, then returns the first such fragment found.
        compose.waitUntil(10_000) { fragments(compose.activity.supportFragmentManager).any { it is F && it.view != null } }
        return fragments(compose.activity.supportFragmentManager).first { it is F && it.view != null } as F
    }

    /** Opens the dropdown [id] of the new-damage form and picks the option starting with [option]. */
    private fun choose(id: Int, option: String) {
        // The dropdown opens through the click overlay inside the field with the given id.
        click(shown<NewDamageDataFragment>().requireView().findViewById<View>(id).findViewById(R.id.click_overlay))
        val list = shown<ChooserBottomDialog>().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Waits until the chooser's list has bound rows, so the search below sees the options.
        compose.waitUntil(5_000) { list.children.any() }
        // Clicks the first row whose name starts with the option, which lets a short prefix select
        // a longer label.
        click(list.children.first { it.findViewById<TextView>(R.id.name).text.startsWith(option) })
    }

    @Test
    fun addDamageQueuesEachNewDamage() {
        openService(Task.AddDamage, "B-RX 1003")
        compose.waitUntil(10_000) { destination() == R.id.damageServiceFragment }
        // As a user waits for the catalogue and pictograms to load.
        compose.waitUntil(30_000) { shown<DamageServiceFragment>().vm.damageServiceState.catalogueMeta != null }
        // Each tab maps to its part of car, damage type and severity, in the order the form asks
        // for them.
        val damages = mapOf(R.string.interior_damage to listOf("Headliner", "Stain", "Minor"), R.string.technical_damange to listOf("Engine", "Noise", "Severe"))
        for ((tab, damage) in damages) {
            waitForText(str(R.string.next))
            // One second of simulated time passes before Next, as the form's buttons expect
            // between clicks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(str(R.string.next))
            waitForText(str(tab))
            // Picks the clickable Button without text that sits lowest on screen.
            val addButton = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config }
                .maxBy { it.boundsInRoot.bottom } // the floating add button, below the top bar's back button
            compose.runOnUiThread { addButton.config[SemanticsActions.OnClick].action!!.invoke() }
            if (tab == R.string.interior_damage) {
                // The interior pictogram opens at once: a finger's touch on its picture marks it, then the details follow.
                val image = shown<PictogramAddMarkFragment>().requireView().findViewById<View>(R.id.image)
                compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); image.width > 0 }
                // Touches the pictogram at a quarter of its width and half its height.
                tap(image, image.width / 4f, image.height / 2f)
                click(shown<PictogramAddMarkFragment>().requireView().findViewById(R.id.add_details))
            }
            choose(R.id.part_of_car, damage[0])
            choose(R.id.damage_type, damage[1])
            choose(R.id.damage_severity, damage[2])
            click(shown<NewDamageDataFragment>().requireView().rootView.findViewById(R.id.save))
            // The form has closed once no NewDamageDataFragment remains, after which the next tab
            // can be opened.
            compose.waitUntil(10_000) { fragments(compose.activity.supportFragmentManager).none { it is NewDamageDataFragment } }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(str(R.string.next))
        waitForText(str(R.string.summary))
        // Each damage under the header of its kind, which is drawn in capitals.
        val summary = listOf(str(R.string.interior_damage).uppercase(), "Headliner, Stain, Minor", str(R.string.technical_damange).uppercase(), "Engine, Noise, Severe")
        waitForText(summary.last())
        // Collects texts from the unmerged tree in drawing order and keeps only the expected ones,
        // so the assert also checks their order.
        assertEquals(summary, compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }.filter { it in summary })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(str(R.string.save))
        // Each saved damage is queued as its own request.
        compose.waitUntil(10_000) { queue().damageRequests.size == 2 }
        // 5154 and 5168: the severities Minor of Headliner / Stain and Severe of Engine / Noise in the seed catalogue.
        assertEquals(listOf(listOf(1003, "INTERNAL", 5154), listOf(1003, "TECHNICAL", 5168)),
            queue().damageRequests.map { listOf(it.damage.vehicleId, it.damage.section, it.damage.severityId) })
    }

    @Test
    fun checkVehicleShowsItsData() {
        openService(Task.CheckVehicle, "B-RX 1003")
        compose.waitUntil(10_000) { destination() == R.id.checkVehicleFragment }
        waitForText("B-RX 1003")
        // The vehicle's mileage as loaded for this plate.
        waitForText("40210")
    }

    @Test
    fun customService() {
        // This service opens without scanning a plate.
        dashboard()
        waitForText(str(Task.CustomService.nameResId))
        tap(str(Task.CustomService.nameResId))
        waitForText("CityRent")
        pick(str(R.string.service_code), "Tyre change")
        type(str(R.string.added_amount), "15")
        tap(str(R.string.done))
        val request = queued { it.customServiceRequests }
        // Expects client 1, service code 102 for Tyre change, amount 15.0, client CityRent and
        // site 1.
        assertEquals(listOf(1, 102, 15.0, "CityRent", 1), listOf(request.customServiceRequest.clientId,
            request.customServiceRequest.serviceCodeId, request.customServiceRequest.amount, request.client, request.siteId))
    }
}
