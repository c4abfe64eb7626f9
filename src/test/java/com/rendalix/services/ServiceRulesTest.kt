/*
 * Checks the rules the service jobs apply before saving: which strings the number validators take,
 * the custom-service amount rule, when park mileage or fluid amounts need confirmation, and how a
 * bay QR text splits into level and number. Each test builds its form or view model directly. Only
 * the fluids test takes a dependency from the app's Hilt singleton component.
 */
package com.rendalix.services

import androidx.test.core.app.ApplicationProvider
import com.rendalix.App
import com.rendalix.DaggerApp_HiltComponents_SingletonC
import com.rendalix.HostRunner
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.fragments.customservice.CustomServiceForm
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsEvent
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel
import com.rendalix.fragments.services.park.MileageError
import com.rendalix.fragments.services.park.ParkEvent
import com.rendalix.fragments.services.park.ParkViewModel
import com.rendalix.qr.ParkQrData
import com.rendalix.qr.ParkQrParser
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.MakeEntity
import com.rendalix.repositories.api.response.ModelEntity
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToDouble
import com.rendalix.test.form_lib.validators.convertibleToInt
import com.rendalix.test.form_lib.validators.convertibleToLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the service jobs rest on: number validators, limits, confirmation thresholds, bay QR codes. */
@RunWith(HostRunner::class)
class ServiceRulesTest {
    /** As AppTest does: ML Kit's provider refuses to set its static context twice in one sandbox. */
    @After
    fun forgetMlKitContext() {
        // The field is static, so both the receiver and the new value are null.
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun numberValidatorsAcceptOnlyTheirType() {
        // One input per case: an integer, a decimal, 9999999999 (above Int's maximum of 2147483647
        // but within Long), letters, and an empty string.
        val inputs = listOf("12", "12.5", "9999999999", "abc", "")
        fun valid(v: com.rendalix.test.form_lib.core.Validator<String, *>) = inputs.map { v.isValid(it) }
        assertEquals(listOf(true, true, true, false, false), valid(Validators.convertibleToDouble))
        // Only "12" converts to an Int, because the ten-digit value overflows it; the Long
        // validator below accepts that value, and only the Double validator takes the decimal.
        assertEquals(listOf(true, false, false, false, false), valid(Validators.convertibleToInt))
        assertEquals(listOf(true, false, true, false, false), valid(Validators.convertibleToLong))
    }

    @Test
    fun customServiceAmountMustBeANonNegativeNumber() {
        val amount = CustomServiceForm().amount
        // validate() returning null means no error: zero and a decimal pass, while a negative
        // amount, letters or a lone space each give an error.
        assertEquals(listOf(true, true, false, false, false),
            listOf("0", "15.5", "-5", "abc", " ").map { amount.update(it); amount.validate() == null })
    }

    private fun vehicle(mileage: Int) = VehicleEntity("white", null, "DIESEL", 1, "B-RX 1", MakeEntity(1, "BMW", null),
        mileage, ModelEntity(1, "320d"), null, null, "D")

    @Test
    fun parkMileageLowerOrFarAboveTheLastNeedsConfirmation() {
        val vm = ParkViewModel(PhotoSessionManager())
        val level = IdNameEntity(3, "Level 1")
        // The flow's level list holds only the level chosen below, and the vehicle's mileage of
        // 1000 is what later entries are compared against.
        vm.setVehicleFlow(FlowVehicle(vehicle(1000), FlowEntity(true, null, null, null, listOf(level), false, FlowEntity.FlowServiceType.PARK, null), "c-1"))
        // The view model takes the vehicle on an IO thread.
        while (vm.form.mileageText.value != "1000") Thread.sleep(10)
        // Level and bay number are filled so that only the mileage decides whether validatePark
        // blocks.
        vm.form.levelSelector.value = level
        vm.form.bayNumberText.value = "7"
        // Sets the mileage text and returns what validatePark gives, true when saving is held for
        // confirmation.
        fun blocked(mileage: String) = vm.form.mileageText.run { value = mileage; vm.validatePark() }
        assertEquals(listOf(false, false), listOf(blocked("1000"), blocked("1999")))
        // Against 1000, 999 is lower and 2000 is 1000 above, so both are held, while 1999 (999
        // above) passes; the limit is reached at a rise of 1000.
        assertEquals(true, blocked("999"))
        assertEquals(true, blocked("2000"))
        // Both held attempts have left their error in the state, in the order they were made.
        assertEquals(listOf(MileageError.LOWER_THAN_BEFORE, MileageError.EXCEEDED_LIMIT), vm.state.mileageErrors)
        vm.onEvent(ParkEvent.ConfirmMileageError(MileageError.EXCEEDED_LIMIT))
        // Once EXCEEDED_LIMIT is confirmed, 2000 passes, but the lower mileage still needs its own
        // confirmation.
        assertEquals(listOf(false, true), listOf(blocked("2000"), blocked("999")))
        // Text that is not a number is held as well.
        assertEquals(true, blocked("12a"))
    }

    @Test
    fun operatingFluidsAboveTwentyNeedConfirmation() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The view model gets the app's pending-requests repository from the generated singleton
        // component instead of one built by hand.
        val repo = (app.generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl).pendingRequestsRepository()
        val vm = OperatingFluidsViewModel(PhotoSessionManager(), repo)
        val oil = IdNameEntity(1, "Engine oil")
        val coolant = IdNameEntity(2, "Coolant")
        vm.onEvent(OperatingFluidsEvent.FluidValueChanged(oil, "20"))
        vm.onEvent(OperatingFluidsEvent.FluidValueChanged(coolant, "abc"))
        // Oil at exactly 20 is not above the limit, and the unparsable coolant value is not
        // counted, so validation passes.
        assertEquals(true, vm.validate())
        vm.onEvent(OperatingFluidsEvent.FluidValueChanged(coolant, "20.5"))
        // Coolant at 20.5 is above 20: validation fails, only that fluid is listed for
        // confirmation, and the confirmation sheet opens.
        assertEquals(false, vm.validate())
        assertEquals(listOf(mapOf(coolant to 20.5), true), listOf(vm.state.fluidsToConfirm, vm.state.isConfirmationSheetOpen))
    }

    @Test
    fun bayQrGivesLevelAndNumber() {
        val parser = ParkQrParser()
        // Surrounding spaces are dropped; the level keeps its inner space, and the number comes
        // back as an Int.
        assertEquals(ParkQrData("Level 1", 14), parser.parseQr(" level: Level 1 number: 14 "))
        // With no level part the level comes back empty, and a number that is not an integer gives
        // null.
        assertEquals(ParkQrData("", null), parser.parseQr("number: A4"))
    }
}
