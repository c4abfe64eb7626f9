/*
 * Runs the check-in wizard under Robolectric the way a user would, by tapping views and Compose
 * nodes, then checks the wizard's view model and the check-in request that saving leaves in the
 * pending-requests repository. Every test starts from sign-in and the dashboard and opens the
 * wizard with a plate and a client, sometimes walking forward to a later step. Waits poll with
 * timeouts because screens load and lists are diffed asynchronously. Fragments, including dialogs
 * and nested step fragments, are found by searching every fragment manager in the activity. Taps
 * pause first so the app does not drop them as double taps.
 */
package com.rendalix.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter
import com.rendalix.fragments.check_in.CheckInFragment
import com.rendalix.fragments.check_in.damages.exterior_damage.CheckInStepExteriorDamageFragment
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageVisualFragment
import com.rendalix.fragments.check_in.damages.interior_damage.CheckInStepInteriorDamageFragment
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataFragment
import com.rendalix.fragments.check_in.damages.new_damage.PictogramAddMarkFragment
import com.rendalix.fragments.check_in.damages.wen.WennDamageReviewFragment
import com.rendalix.fragments.check_in.damages.technical_defects.CheckInStepTechnicalDefectsListFragment
import com.rendalix.fragments.check_in.signature.SignatureFragment
import com.rendalix.fragments.childseatstock.AlertBottomSheet
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.test.CheckinStep
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The check-in wizard (jobs 18-29) as a user runs it, from the dashboard to the queued check-in. */
class CheckInWizardTest : AppTest() {

    /**
     * Both queues are drained because the wizard mixes classic views, which run on the Robolectric
     * main looper, with Compose content, which has its own idle state.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    /**
     * Flattens the fragment tree depth first, each fragment before its children, so bottom sheets
     * and the wizard's nested step fragments are all reachable.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Fragments that are still listed but no longer added are skipped, so a closing dialog is not
     * mistaken for an open one.
     */
    private inline fun <reified T : Fragment> find(): T? = all(compose.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    /**
     * Polls for up to 15 s until the fragment has a view, idling on every pass; if that never
     * happens, waitUntil throws before the non-null assertion is reached.
     */
    private inline fun <reified T : Fragment> await(): T { compose.waitUntil(15_000) { idle(); find<T>()?.view != null }; return find<T>()!! }

    /** Signs in, picks the site, taps check-in, types the plate, picks client [client] and starts: the wizard is open. */
    private fun openCheckIn(client: String = "CityRent"): CheckInFragment {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText(compose.activity.getString(R.string.service_check_in))
        compose.onNodeWithText(compose.activity.getString(R.string.service_check_in)).performClick()
        // The check-in tile opens a manual plate-entry sheet, and the plate is written straight
        // into its EditText.
        val manual = await<ManualTextInputBottomSheetDialogFragment>()
        manual.requireView().findViewById<EditText>(R.id.input).setText("B-RX 1001")
        click(manual.requireView().findViewById<View>(R.id.action_button))
        compose.waitUntil(15_000) { destination() == R.id.scanResultFragment }
        // The client dropdown has to be shown before choose can open it.
        compose.waitUntil(15_000) { idle(); compose.activity.findViewById<View>(R.id.client)?.isShown == true }
        choose(compose.activity.findViewById(R.id.client), client)
        click(compose.activity.findViewById<View>(R.id.start))
        // Start leads to the wizard's destination, and the fragment itself is returned once its
        // view exists.
        compose.waitUntil(15_000) { destination() == R.id.checkInFragment }
        return await<CheckInFragment>()
    }

    /** Opens [dropdown]'s chooser and picks the option whose text contains [option]. */
    private fun choose(dropdown: View, option: String) {
        // The dropdown opens through its click overlay, which brings up a ChooserBottomDialog.
        click(dropdown.findViewById(R.id.click_overlay))
        val chooser = await<ChooserBottomDialog>()
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The RecyclerView has no child rows until it has been laid out, so the test waits for at
        // least one row.
        compose.waitUntil(5_000) { idle(); list.childCount > 0 }
        // A row matches when its joined text contains option. An empty option matches every row,
        // so "" picks the first laid-out row. Only rows that are currently laid out are searched.
        click((0 until list.childCount).map { list.getChildAt(it) }.first { option in textOf(it) })
        // Waiting for the chooser to close keeps the next choose call's await from finding this
        // dialog again.
        compose.waitUntil(5_000) { idle(); !chooser.isAdded }
    }

    /**
     * Joins every TextView's text in depth-first order with single spaces, so a row holding "Door"
     * and "front left" gives "Door front left". Any other view adds an empty string.
     */
    private fun textOf(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { textOf(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * The step is recorded before the footer button is tapped. If the tap does not change the
     * step, for example because a confirmation is shown, this waits 10 s and then fails.
     */
    private fun CheckInFragment.next() {
        val before = vm.currentStep.value
        click(requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        compose.waitUntil(10_000) { idle(); vm.currentStep.value != before }
    }

    /**
     * Compose text is tapped through its OnClick semantics action when the text node is itself
     * clickable. Otherwise a touch click is performed on the text node.
     */
    private fun tap(text: String) {
        waitForText(text)
        // The presence of a clickable node is checked first because onNode fails when nothing
        // matches.
        val clickable = compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        if (clickable) compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        else compose.onNodeWithText(text).performClick()
        idle()
    }

    /** On the exterior step's list tab, answers every review with "no damage", or with [accept] "damage" (a detected one gets the first part, type and severity); [onDetected] sees each detected one's dialog first. */
    private fun rejectAllReviews(step: CheckInStepExteriorDamageFragment, accept: Boolean = false, onDetected: (WennDamageReviewFragment) -> Unit = {}) {
        // Tab index 1 is the list tab, where the review buttons are.
        step.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // the seed's two detections are fetched after the step shows
        compose.waitUntil(10_000) { idle(); step.checkInViewModel.externalDamageHelper.detectedDamages.size == 2 }
        // The grouped state holds three pending lists: damages to review, detected damages to
        // review and historical detected damages. Each pass of the loop answers one entry until
        // all three are empty.
        val damages = step.checkInViewModel.externalDamageHelper.groupedDamages
        while (damages.value.let { it.damagesToReview.size + it.detectedDamagesToReview.size + it.detectedDamagesHistorical.size } > 0) {
            // The adapter's current list is saved before answering, so the end of the pass can
            // tell when the adapter has submitted a new list.
            val list = allViews(step.requireView()).firstNotNullOf { (it as? RecyclerView)?.adapter as? DamagesAdapter }
            val shown = list.currentList
            // awaitView scrolls the lists until a review button is shown.
            click(awaitView(step.requireView()) { it.id == R.id.review_damage_button })
            // The open review dialog is identified by having a not-damage button, which covers
            // both kinds of review dialog. Only the detected-damage kind is passed to onDetected.
            val dialog = all(compose.activity.supportFragmentManager).first { it.isAdded && it.view?.findViewById<View>(R.id.button_not_damage) != null }
            if (dialog is WennDamageReviewFragment) onDetected(dialog)
            // a tap that falls into the app's 200 ms double-tap window is dropped, so tap again as a user would
            compose.waitUntil(20_000) {
                // The answer is tapped only while it is not selected. A retry after a dropped tap
                // therefore does not toggle off an answer that already took.
                val answer = dialog.view?.findViewById<View>(if (accept) R.id.button_damage else R.id.button_not_damage)
                if (answer != null && !answer.isSelected) {
                    click(answer)
                    // Accepting a detected damage also needs a part, a type and a severity. An
                    // empty option picks the first row of each chooser.
                    if (accept && answer.isSelected && dialog is WennDamageReviewFragment)
                        listOf(R.id.part_of_car, R.id.damage_type, R.id.damage_severity).forEach { choose(dialog.requireView().findViewById(it), "") }
                }
                // Save is tapped on every pass. The wait ends only once the dialog has been
                // removed.
                dialog.view?.findViewById<View>(R.id.save)?.let { click(it) }
                idle(); !dialog.isAdded
            }
            // The lists are compared by identity, so any newly submitted list counts, even one
            // with equal contents.
            compose.waitUntil(10_000) { idle(); list.currentList !== shown } // no stale row is tapped twice
        }
    }

    /** Waits for a shown view under [root] that [match]es, scrolling its lists round as a user would (they are diffed off the main thread). */
    private fun awaitView(root: View, match: (View) -> Boolean): View {
        // Only views that are shown count, so rows scrolled out of the RecyclerView's window are
        // never returned.
        val found = { allViews(root).firstOrNull { it.isShown && match(it) } }
        compose.waitUntil(15_000) {
            idle()
            // When nothing matches, each vertically scrollable list moves 200 px down, or jumps
            // back to the top once it can scroll no further, so repeated polls cycle through the
            // whole list. The expression then evaluates to false to keep waiting.
            found() != null || false.also {
                allViews(root).filterIsInstance<RecyclerView>().filter { it.layoutManager?.canScrollVertically() == true }
                    .forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 200) else it.scrollToPosition(0) }
            }
        }
        return found()!!
    }

    /** Taps [v] as a user would, not within the 200 ms in which the app drops a second tap. */
    private fun click(v: View) { SystemClock.sleep(250); idle(); v.performClick(); idle() }

    /** A finger's tap on [v] at ([x], [y]) of [v], not within the 200 ms in which the app drops a second tap. */
    private fun tapAt(v: View, x: Float, y: Float) { SystemClock.sleep(250); idle(); tap(v, x, y); idle() }

    /** Where [image] draws its picture, in its own coordinates. */
    private fun picture(image: ImageView): RectF =
        RectF(image.drawable.bounds).apply { image.imageMatrix.mapRect(this); offset(image.paddingLeft.toFloat(), image.paddingTop.toFloat()) }

    /** Where the review card draws its white box, as fractions of the gate picture it is drawn on. */
    private fun boxOnPicture(dialog: WennDamageReviewFragment): RectF {
        // Finds where the white review box is drawn by rendering the card to a bitmap. It needs
        // native graphics mode to get real pixels, which both tests calling it use.
        val card = dialog.requireView().findViewById<View>(R.id.detected_damage_container)
        val image = card.findViewById<ImageView>(R.id.image)
        // The card shows a progress bar while its picture loads, so the test waits until the image
        // has a drawable and the bar is hidden.
        compose.waitUntil(15_000) { idle(); image.drawable != null && !card.findViewById<View>(R.id.progress_bar).isShown }
        val shot = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }
        // Gives the image's x and y offset inside the card, as the difference of their window
        // locations.
        val at = IntArray(2).also(image::getLocationInWindow).zip(IntArray(2).also(card::getLocationInWindow)) { a, b -> (a - b).toFloat() }
        // Moves the picture's rectangle from image coordinates into card coordinates, which are
        // the bitmap's coordinates.
        val pic = picture(image).apply { offset(at[0], at[1]) }
        // Collects every pure-white pixel inside the drawn picture. Pixels outside the picture are
        // ignored, so white padding or white card content around it does not count.
        val white = (pic.top.toInt() until pic.bottom.toInt()).flatMap { y -> (pic.left.toInt() until pic.right.toInt()).filter { shot.getPixel(it, y) == Color.WHITE }.map { it to y } }
        assertTrue("no box on the picture", white.isNotEmpty())
        // The box is the bounding rectangle of those pixels, scaled to the picture. For example,
        // with the picture at x 40 and 960 px wide, a leftmost white pixel at x 245 gives (245 -
        // 40) / 960 ≈ 0.2135, which is 410 / 1920.
        return RectF((white.minOf { it.first } - pic.left) / pic.width(), (white.minOf { it.second } - pic.top) / pic.height(),
            (white.maxOf { it.first } - pic.left) / pic.width(), (white.maxOf { it.second } - pic.top) / pic.height())
    }

    /**
     * Lists a view and all its descendants in pre-order.
     */
    private fun allViews(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun sign() {
        tap(compose.activity.getString(R.string.add_signature))
        val pad = await<SignatureFragment>().requireView().findViewById<View>(R.id.signature_pad)
        // All four events share one down time, and each event is 20 ms after the one before.
        val t = SystemClock.uptimeMillis()
        // Draws a single diagonal stroke: down at (10, 5), moves through (60, 30) and (120, 60),
        // up at (160, 80), since y is half of x.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f).forEachIndexed { i, (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x / 2, 0))
        }
        // Saving the signature goes back to the wizard's destination.
        click(find<SignatureFragment>()!!.requireView().findViewById<View>(R.id.save))
        compose.waitUntil(10_000) { destination() == R.id.checkInFragment }
    }

    /** Opens the wizard and walks to [step], answering the exterior reviews with "no damage". */
    private fun walkTo(step: CheckinStep): CheckInFragment {
        val wizard = openCheckIn()
        // Thirty seconds are allowed because the step list, the catalogue and the detected damages
        // all load on opening.
        compose.waitUntil(30_000) { idle(); wizard.vm.currentStep.value == CheckinStep.EXTERNAL_DAMAGE }
        // The exterior step is where the walk starts, and its reviews are answered there as "no
        // damage".
        rejectAllReviews(await<CheckInStepExteriorDamageFragment>())
        // Each next call moves one step forward. If the target is the current step, no step is
        // taken.
        while (wizard.vm.currentStep.value != step) wizard.next()
        return wizard
    }

    /** Taps Save on the summary and reads the check-in the app queued. */
    private fun saveAndReadQueue(wizard: CheckInFragment): CheckInRequest {
        // The repository is read from the view model before the tap that leaves the wizard.
        val queue: PendingRequestsRepository = wizard.vm.pendingRequestsRepository
        click(wizard.requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
        // The check-in is queued asynchronously after navigation, so the queue is polled until it
        // has an entry.
        compose.waitUntil(10_000) { runBlocking { queue.getPendingRequests() }.checkInRequests.isNotEmpty() }
        // single fails unless exactly one check-in request is queued.
        return runBlocking { queue.getPendingRequests() }.checkInRequests.single().checkInRequest
    }

    /** On the open add-mark screen, taps the picture a quarter across and a quarter down, then saves [part], [type], [severity] and [note]. */
    private fun markAndDescribe(part: String, type: String, severity: String, note: String) {
        // Adds a mark on the add-mark screen and fills in its damage form.
        val image = await<PictogramAddMarkFragment>().requireView().findViewById<ImageView>(R.id.image)
        compose.waitUntil(10_000) { idle(); image.drawable != null }
        // The tap point is computed from where the picture is drawn, so it stays a quarter of the
        // way into the picture whatever the scaling or padding.
        picture(image).run { tapAt(image, left + width() / 4, top + height() / 4) }
        click(find<PictogramAddMarkFragment>()!!.requireView().findViewById(R.id.add_details))
        // Add details opens the damage form, whose three dropdowns are filled in this order.
        val form = await<NewDamageDataFragment>().requireView()
        choose(form.findViewById(R.id.part_of_car), part)
        choose(form.findViewById(R.id.damage_type), type)
        choose(form.findViewById(R.id.damage_severity), severity)
        form.findViewById<EditText>(R.id.note).setText(note)
        click(form.findViewById(R.id.save))
    }

    /** Walks to the summary, picks "customer not present" and reads the queued check-in. */
    private fun saveUnsigned(wizard: CheckInFragment): CheckInRequest {
        // Steps forward until the summary. Choosing the no-signature reason there allows saving
        // without a signature.
        while (wizard.vm.currentStep.value != CheckinStep.SUMMARY) wizard.next()
        tap(compose.activity.getString(R.string.no_client_signature))
        tap(compose.activity.getString(R.string.customer_not_present))
        return saveAndReadQueue(wizard)
    }

    /**
     * Checks the step list built from settings, the first step's progress, and how back moves
     * between steps and finally out of the wizard.
     */
    @Test
    fun wizardOpensWithStepsFromSettings() {
        val wizard = openCheckIn()
        // Both the first step and the catalogue have to be present before the settings are read.
        compose.waitUntil(15_000) { idle(); wizard.vm.currentStep.value == CheckinStep.EXTERNAL_DAMAGE && wizard.vm.catalogue.value != null }
        val vm = wizard.vm
        val settings = vm.checkInSettingsValue!!
        // the seed enables every step; the catalogue and the detected damages were fetched
        assertEquals(CheckinStep.sequence, vm.enabledStepSequence(settings).toList())
        assertEquals(1, vm.catalogue.value!!.id)
        compose.waitUntil(10_000) { vm.externalDamageHelper.detectedDamages.size == 2 }
        // The first step reports progress 1 out of 10.
        assertEquals(1 to 10, vm.checkInProgress(CheckinStep.EXTERNAL_DAMAGE).let { it.progress to it.maxProgressValue })
        // iCheck needs a non-empty list, a disabled group drops its step, the summary always stays
        val noAccessories = settings.copy(_iCheck = settings._iCheck!!.copy(accessories = emptyList()))
        assertTrue(CheckinStep.ICHECK_ACCESSORIES !in vm.enabledStepSequence(noAccessories))
        val fewSteps = settings.copy(fuel = settings.fuel.copy(enabled = false), externalDamage = settings.externalDamage.copy(enabled = false))
        // With fuel and exterior damage disabled, interior damage becomes the first step.
        assertEquals(CheckinStep.INTERNAL_DAMAGE, vm.enabledStepSequence(fewSteps).first())
        assertTrue(CheckinStep.FUEL !in vm.enabledStepSequence(fewSteps) && CheckinStep.SUMMARY in vm.enabledStepSequence(fewSteps))
        // back walks the steps, and from the first step leaves to the dashboard
        rejectAllReviews(await<CheckInStepExteriorDamageFragment>())
        wizard.next()
        assertEquals(CheckinStep.INTERNAL_DAMAGE, vm.currentStep.value)
        // Back from the second step returns to the first. Back again from the first step leaves
        // for the dashboard.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { idle(); vm.currentStep.value == CheckinStep.EXTERNAL_DAMAGE }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
    }

    /**
     * Fills every later step, signs, saves, and checks each field of the queued request.
     */
    @Test
    fun wholeCheckInIsQueuedWithTheInput() {
        val wizard = walkTo(CheckinStep.MISSING_EQUIPMENTS)
        // Tapping a row toggles that piece of missing equipment. The queued request lists it as id
        // 4.
        tap("Roof rack")
        wizard.next() // iCheck: all accessories start present
        tap("First aid kit")
        wizard.next() // fuel
        // The mileage field is found by its label plus a set-text action, and its text is
        // replaced.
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
        val request = saveAndReadQueue(wizard)
        // These ids belong to the plate and the client chosen when opening.
        assertEquals(1001 to 1, request.vehicleId to request.clientId)
        assertEquals(listOf(4), request.equipment)
        // First aid kit was tapped off, so only the other two accessories remain.
        assertEquals(listOf("Warning triangle", "Safety vest"), request.iCheck?.accessories)
        assertEquals(24600, request.mileage)
        assertEquals(4, request.fuel)
        assertEquals(true, request.adBlueMissing)
        assertEquals(true, request.cleanliness?.rain)
        assertEquals(listOf(2, 3), request.cleanliness!!.cleaningCodes.sorted()) // 2 is preselected by the settings
        assertEquals(listOf("Umbrella"), request.lostProperty)
        assertEquals(listOf(3), request.actions)
        // The signature is saved as a file, and the request holds its path.
        assertTrue(java.io.File(request.signature!!).length() > 0)
        // Only one of the reviewed damages is reported in the rejected ids.
        assertEquals(listOf(7003), request.reviewedDamages.rejectedIds.toList())
        assertEquals(listOf("wd-1" to false, "wd-2" to false), request.damageAcceptances.boxes.map { it.id to it.accepted })
    }

    /**
     * Saving from the summary with neither a signature nor a reason shows an alert and stays in
     * the wizard.
     */
    @Test
    fun saveNeedsSignatureOrReason() {
        val wizard = walkTo(CheckinStep.SUMMARY)
        click(wizard.requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        compose.waitUntil(5_000) { idle(); find<AlertBottomSheet>() != null }
        assertEquals(R.id.checkInFragment, destination())
        find<AlertBottomSheet>()!!.dismiss()
        idle()
        tap(compose.activity.getString(R.string.no_client_signature))
        tap(compose.activity.getString(R.string.customer_not_present))
        val request = saveAndReadQueue(wizard)
        // Once the reason is given, the request carries it and has no signature path.
        assertEquals("NOT_PRESENT", request.noSignatureReason)
        assertEquals(null, request.signature)
    }

    /**
     * Entering this mileage makes the wizard ask for confirmation before it moves on.
     */
    @Test
    fun lowerMileageNeedsConfirmation() {
        val wizard = walkTo(CheckinStep.FUEL)
        compose.onNode(hasText(compose.activity.getString(R.string.mileage)) and hasSetTextAction()).performTextReplacement("24000")
        // The footer button is tapped directly instead of using next, because the step does not
        // change until the confirmation is answered.
        click(wizard.requireView().findViewById<View>(R.id.footer).findViewById<View>(R.id.button))
        waitForText(compose.activity.getString(R.string.confirmation_needed))
        assertEquals(CheckinStep.FUEL, wizard.vm.currentStep.value)
        tap(compose.activity.getString(R.string.yes))
        // After confirming, next can advance the step, and the entered mileage stays in the
        // request.
        wizard.next()
        assertEquals(CheckinStep.CLEANLINESS, wizard.vm.currentStep.value)
        assertEquals(24000, wizard.vm.checkInRequest!!.mileage)
    }

    /**
     * Adds a technical defect through its form and checks that it is in both the helper and the
     * prepared request.
     */
    @Test
    fun technicalDefectIsAdded() {
        val wizard = walkTo(CheckinStep.TECHNICAL_DEFECTS)
        click(find<CheckInStepTechnicalDefectsListFragment>()!!.requireView().findViewById(R.id.fab))
        val form = await<NewDamageDataFragment>().requireView()
        choose(form.findViewById(R.id.part_of_car), "Engine")
        choose(form.findViewById(R.id.damage_type), "Warning light")
        choose(form.findViewById(R.id.damage_severity), "Minor")
        form.findViewById<EditText>(R.id.note).setText("Oil lamp on")
        click(form.findViewById(R.id.save))
        compose.waitUntil(10_000) { idle(); wizard.vm.technicalDamageHelper.addedDamages.isNotEmpty() }
        val damage = wizard.vm.technicalDamageHelper.addedDamages.single().damage
        // The chosen severity is stored by its id, with the section set to TECHNICAL.
        assertEquals(Triple("TECHNICAL", 5163, "Oil lamp on"), Triple(damage.section, damage.severityId, damage.note))
        assertEquals(listOf(damage), wizard.vm.getPreparedCheckInContainer()!!.checkInRequest.damages)
    }

    /**
     * Adds a mark on the left side's picture and checks where it is drawn and stored.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exteriorDamageIsAddedOnPictogram() {
        val wizard = openCheckIn()
        val step = await<CheckInStepExteriorDamageFragment>()
        compose.waitUntil(15_000) { idle(); step.binding.fab.isShown }
        click(step.binding.fab)
        val side = await<DamagePictogramSelectorFragment>().requireView().findViewById<ImageView>(R.id.left)
        compose.waitUntil(10_000) { idle(); side.drawable != null }
        // Tapping the centre of the left side's picture opens the add-mark screen for that side.
        picture(side).run { tapAt(side, centerX(), centerY()) }
        // a tap on the marking screen's empty space below "Add details" does not reach the side picker's rear tile beneath
        val mark = await<PictogramAddMarkFragment>().requireView()
        // The y position lies halfway between the bottom of Add details and the bottom of the
        // marking screen.
        val y = (mark.findViewById<View>(R.id.add_details).bottom + mark.height) / 2f
        tapAt(mark, mark.width / 2f, y)
        // Exactly one add-mark screen exists, so the second tap did not open another one.
        assertEquals(1, all(compose.activity.supportFragmentManager).count { it is PictogramAddMarkFragment })
        markAndDescribe("Door front left", "Dent", "Severe", "Hail")
        // the Visual tab draws the mark at that point of the side's picture
        val pictogram = await<ExteriorDamageVisualFragment>().binding.pictogram
        // Marks for the left side are the pictogram's children whose start is constrained to the
        // left picture.
        val marks = { pictogram.cLayout.children.filter { (it.layoutParams as ConstraintLayout.LayoutParams).startToStart == R.id.left }.toList() }
        compose.waitUntil(10_000) { idle(); marks().isNotEmpty() }
        // The picture's rectangle is moved into the pictogram layout's coordinates so it can be
        // compared with the mark views' positions.
        val drawn = picture(pictogram.left).apply { offset(pictogram.left.left.toFloat(), pictogram.left.top.toFloat()) }
        val dot = marks().single()
        // The mark's centre has to lie within 2 px of the quarter point that was tapped.
        assertEquals(drawn.left + drawn.width() / 4, dot.left + dot.width / 2f, 2f)
        assertEquals(drawn.top + drawn.height() / 4, dot.top + dot.height / 2f, 2f)
        // The reviews are answered only after the mark has been added, since the summary cannot be
        // reached while they are pending.
        rejectAllReviews(step)
        awaitView(step.requireView()) { it is android.widget.TextView && it.text.toString() == "Door front left (hull_left), Dent, Severe" }
        val damage = saveUnsigned(wizard).damages.single()
        assertEquals(Triple("HULL_LEFT", 5087, "Hail"), Triple(damage.section, damage.severityId, damage.note))
        // The stored location is checked with a tolerance of 10.
        assertEquals(250f, damage.location!!.x, 10f)
        assertEquals(250f, damage.location!!.y, 10f)
    }

    /**
     * Checks the texts of each detected-damage review dialog and that its white box matches where
     * the damage lies.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun detectedDamageIsBoxedOnItsPicture() {
        openCheckIn()
        val boxes = mutableListOf<RectF>()
        // The lambda runs for each detected-damage dialog before it is answered.
        rejectAllReviews(await<CheckInStepExteriorDamageFragment>()) { dialog ->
            val texts = listOf(R.id.title, R.id.header_detected_damage, R.id.header_previous_scan).map { textOf(dialog.requireView().findViewById(it)) }
            assertEquals(listOf("Review damage", "Detected damage", "Previous passes"), texts)
            boxes += boxOnPicture(dialog)
        }
        // the seed's damages lie at (410, 220)-(620, 390) and (100, 500)-(260, 610) of their 1920 x 1080 pictures
        val damages = listOf(RectF(410f, 220f, 620f, 390f), RectF(100f, 500f, 260f, 610f))
        assertEquals(2, boxes.size)
        // Each box edge is compared with the seed's edge divided by the picture size, within 0.02.
        // For example, the left edge 410 / 1920 ≈ 0.2135.
        boxes.zip(damages).flatMap { (drawn, damage) -> listOf(drawn.left to damage.left / 1920, drawn.right to damage.right / 1920, drawn.top to damage.top / 1080, drawn.bottom to damage.bottom / 1080) }
            .forEach { (drawn, lies) -> assertEquals(lies, drawn, 0.02f) }
    }

    /**
     * Adds an interior mark and checks its section, severity, note and stored location.
     */
    @Test
    fun interiorDamageIsAddedOnPictogram() {
        val wizard = walkTo(CheckinStep.INTERNAL_DAMAGE)
        click(await<CheckInStepInteriorDamageFragment>().binding.fab) // the interior pictogram opens at once, turned a quarter
        markAndDescribe("Headliner", "Stain", "Minor", "Torn")
        compose.waitUntil(10_000) { idle(); wizard.vm.internalDamageHelper.addedDamages.isNotEmpty() }
        val damage = wizard.vm.getPreparedCheckInContainer()!!.checkInRequest.damages.single()
        assertEquals(Triple("INTERNAL", 5154, "Torn"), Triple(damage.section, damage.severityId, damage.note))
        // The stored y of 750 comes from the same quarter-point tap and differs from x, because
        // the interior picture is shown turned.
        assertEquals(250f, damage.location!!.x, 10f) // stored on the unturned picture
        assertEquals(750f, damage.location!!.y, 10f)
    }

    /**
     * Accepts every review, opens an accepted row's details, then marks an existing damage as
     * repaired.
     */
    @Test
    fun reviewsAcceptedAndDamageRepaired() {
        val wizard = openCheckIn()
        val step = await<CheckInStepExteriorDamageFragment>()
        // Accepting gives each detected damage the first part, type and severity, which the
        // request shows as severity 5050.
        rejectAllReviews(step, accept = true)
        click(awaitView(step.requireView()) { it.id == R.id.card && "Tailgate" in textOf(it) }) // the accepted review's row
        val reviewed = await<CheckinDamageDetailsFragment>()
        assertTrue("Tailgate" in textOf(reviewed.requireView().findViewById(R.id.title)))
        click(reviewed.requireView().findViewById(R.id.close))
        compose.waitUntil(5_000) { idle(); !reviewed.isAdded }
        // Existing damages are opened from their own card row, where the repaired checkbox is.
        click(awaitView(step.requireView()) { it.id == R.id.card && "Bumper front" in textOf(it) })
        val details = await<CheckinDamageDetailsFragment>().requireView()
        click(details.findViewById(R.id.repaired_checkbox))
        click(details.findViewById(R.id.save))
        val request = saveUnsigned(wizard)
        assertEquals(listOf(7003 to 5050), request.reviewedDamages.accepted.map { it.id to it.severityId })
        // The repaired damage is reported among the changed damages by its id.
        assertEquals(listOf(7001 to true), request.changedDamages.map { it.id to it.repaired })
        // Accepted detections are added to the request's damages, each linked to its detection id.
        assertEquals(listOf("wd-1", "wd-2"), request.damages.map { it.autoDetect?.id })
        assertEquals(listOf("wd-1" to true, "wd-2" to true), request.damageAcceptances.boxes.map { it.id to it.accepted })
    }
}
