/*
 * Checks the vehicle rules one by one, without going through the UI. It covers VIN length,
 * characters and check digit, vehicle form validation, country codes derived from the saved region
 * preference, the mapping from a flow's current service to a task, and the OCR chain of plate
 * service first and on-device recogniser second. Each test builds its objects from the application
 * context, and the after hook clears ML Kit's static context so the next test can set it again.
 * Reflection replaces the scanner's lazily built fallback recogniser with one whose answer the
 * test chooses.
 */
package com.rendalix.vehicle

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.rendalix.EnvironmentManager
import com.rendalix.HostRunner
import com.rendalix.R
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleForm
import com.rendalix.fragments.add_new_vehicle.VinValidator
import com.rendalix.fragments.scan_result.ScanResultFragment
import com.rendalix.imageprocessing.scanner.ImageProcessor
import com.rendalix.imageprocessing.scanner.ImageWithMetadata
import com.rendalix.imageprocessing.scanner.LicensePlateValuePostProcessor
import com.rendalix.imageprocessing.scanner.OcrResult
import com.rendalix.imageprocessing.scanner.OcrScanner
import com.rendalix.repositories.SupportedCountryCodesRepo
import com.rendalix.repositories.api.response.FlowEntity.FlowAction
import com.rendalix.repositories.api.response.FlowEntity.FlowServiceType
import com.rendalix.stubs.backend.PlateServiceStandIn
import com.rendalix.test.Task
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import pl.velrabex.carplatescanner.integrations.agplateapi.AgplateapiCarPlateOcrScanner

/** The rules under jobs 13–17: VIN check, vehicle form, country codes per region, task ↔ flow service, OCR text. */
@RunWith(HostRunner::class)
class VehicleRulesTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /** As AppTest does: ML Kit's provider refuses to set its static context twice in one sandbox. */
    @After
    fun forgetMlKitContext() {
        // The field is static, so the receiver passed to set is null.
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun vinNeedsSeventeenAllowedCharacters() {
        // Surrounding spaces and lower case are accepted.
        assertTrue(VinValidator.isValidVin(" wvwzzz1kz8w000101 "))
        assertFalse(VinValidator.isValidVin("WVWZZZ1KZ8W00010")) // 16
        assertFalse(VinValidator.isValidVin("WVWZZZ1KZ8W0001011")) // 18
        assertFalse(VinValidator.isValidVin("WVWZZZ1KZ8W00010O")) // O, I and Q are never used
        // A forbidden letter is rejected at the first position too, not only at the end.
        assertFalse(VinValidator.isValidVin("IVWZZZ1KZ8W000101"))
        // The ninth character is the check digit; a remainder of 10 is written X.
        assertTrue(VinValidator.isChecksumValid("1M8GDM9AXKP042788"))
        // The weights sum to 89 and 89 mod 11 = 1, which matches the ninth 1.
        assertTrue(VinValidator.isChecksumValid("11111111111111111"))
        // The same sum of 351 still gives 10, which does not match 1.
        assertFalse(VinValidator.isChecksumValid("1M8GDM9A1KP042788"))
    }

    @Test
    fun vehicleFormNeedsPlateOrValidVinAndMasterData() {
        val form = AddEditVehicleForm()
        // An empty form fails on the either-or group of plate and VIN.
        assertFalse(form.validate())
        assertEquals(DisplayText.from(R.string.licence_plate_or_vin_is_required), form.vinOrPlateGroup.error)
        form.vin.update("WVWZZZ1KZ8W00010O")
        assertFalse(form.validate())
        // A VIN that is present but invalid moves the error onto the VIN field and clears the
        // group error.
        assertEquals(DisplayText.from(R.string.validation_vin), form.vin.error)
        assertNull(form.vinOrPlateGroup.error)
        form.vin.update(" WVWZZZ1KZ8W000101 ")
        // Updating the VIN trims it.
        assertEquals("WVWZZZ1KZ8W000101", form.vin.value)
        assertFalse(form.validate()) // make, model, fuel, contract and country still missing
        assertNull(form.vin.error)
        assertNull(form.vinOrPlateGroup.error)
        assertTrue(form.fuelSelector.hasError && form.contractSelector.hasError && form.modelSelector.hasError)
    }

    @Test
    fun countryCodesFollowTheSavedRegion() = runBlocking {
        val env = EnvironmentManager(app)
        val repo = SupportedCountryCodesRepo(env)
        // commit writes synchronously, so the repository reads the new region on its next call;
        // the same repository is reused for every region.
        fun save(title: String?) = app.getSharedPreferences("prefs_env", Context.MODE_PRIVATE).edit()
            .putString(EnvironmentManager.PREFS_CHOSEN_REGION, title).commit()

        // A lowercase region gives an upper-case default code and a sorted list.
        save("de")
        repo.getCountryCodes().let {
            assertEquals("DE", it.default)
            assertEquals(listOf("AT", "CH", "CZ", "DE", "IT", "SK"), it.list.toList())
        }
        save("es")
        assertEquals("ES" to listOf("ES", "FR"), repo.getCountryCodes().let { it.default to it.list.toList() })
        save("at")
        repo.getCountryCodes().let { assertEquals("AT", it.default); assertTrue("AT" in it.list && "DE" in it.list) }
        // No region saved (or one this build does not support): every ISO code, none preselected.
        save(null)
        repo.getCountryCodes().let { assertNull(it.default); assertEquals(Locale.getISOCountries().size, it.list.size) }
        // An unsupported region also gives no default.
        save("dk")
        assertNull(repo.getCountryCodes().default)
    }

    @Test
    fun taskMatchesTheFlowsCurrentService() {
        // Created without being attached; isTaskCorrect is called without any view.
        val screen = ScanResultFragment()
        val expected = mapOf(
            FlowServiceType.ADBLUE to Task.ADBlue, FlowServiceType.CLEANING to Task.CarCleaning,
            FlowServiceType.EQUIPMENT to Task.AddEquipment, FlowServiceType.FUELING to Task.Fueling,
            FlowServiceType.DEFUELING to Task.Defueling, FlowServiceType.OPERATING_FLUID to Task.OperatingFluids,
            FlowServiceType.SPECIAL_CLEANING to Task.SpecialCleaning, FlowServiceType.PARK to Task.Movement,
            FlowServiceType.DEFLEET to Task.Movement, FlowServiceType.REPAIR to Task.Movement,
            FlowServiceType.WORKSHOP to Task.Movement,
        )
        // Every enum value must be mapped, so a new service type fails here until it is given a
        // task.
        assertEquals(FlowServiceType.values().toSet(), expected.keys)
        for ((type, task) in expected) {
            assertTrue("$type", screen.isTaskCorrect(task, FlowAction.Service(type)))
            // Check-in never matches a flow service.
            assertFalse("$type", screen.isTaskCorrect(Task.CheckIn, FlowAction.Service(type)))
            // Moving the vehicle to any service is the movement task.
            assertTrue("$type", screen.isTaskCorrect(Task.Movement, FlowAction.Movement(type)))
        }
        assertFalse(screen.isTaskCorrect(Task.Fueling, FlowAction.Service(FlowServiceType.CLEANING)))
        // With no flow action, check-in is the correct task.
        assertTrue(screen.isTaskCorrect(Task.CheckIn, null))
    }

    /** An on-device recogniser whose answer the test chooses. */
    private fun OcrScanner.withRecogniser(result: () -> List<OcrResult>) = apply {
        // The field behind `by lazy` is set to lazyOf(...), so the first use of the fallback gets
        // this processor and the ML Kit one is never built.
        OcrScanner::class.java.getDeclaredField("detectorFallback\$delegate").apply { isAccessible = true }
            .set(this, lazyOf(object : ImageProcessor<ImageWithMetadata<Bitmap>, List<OcrResult>> {
                // The chosen answer is computed on every call, so a lambda that fails or throws
                // does so only if the fallback is consulted.
                override suspend fun process(inputImage: ImageWithMetadata<Bitmap>) = result()
                override fun close() {}
            }))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun plateServiceFirstThenOnDeviceRecogniser() = runBlocking {
        // Native graphics mode is needed so the plate text is really drawn into the bitmap's
        // pixels.
        val image = ImageWithMetadata(plateBitmap("D B-RX 1001"), 0)
        val onDevice = listOf(OcrResult("BRX1001"))
        PlateServiceStandIn.start("k").use {
            // The recogniser calls fail(), so the test breaks if the fallback is used while the
            // plate service answers; the answer carries the plate with spacing and the country DE.
            assertEquals(listOf(OcrResult("B-RX 1001", "DE")), OcrScanner(openAlprSecretKey = "k").withRecogniser { fail(); onDevice }.process(image))
            // A refused credential or a picture without a plate falls back to the recogniser; its failure gives no result.
            assertEquals(onDevice, OcrScanner(openAlprSecretKey = "bad key").withRecogniser { onDevice }.process(image))
            // An empty 64×32 bitmap holds no plate.
            val blank = ImageWithMetadata(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 0)
            assertEquals(onDevice, OcrScanner(openAlprSecretKey = "k").withRecogniser { onDevice }.process(blank))
            // A recogniser that throws gives an empty list, not an exception.
            assertEquals(emptyList<OcrResult>(), OcrScanner(openAlprSecretKey = "k").withRecogniser { error("no model") }.process(blank))
        }
    }

    @Test
    fun ocrTextBecomesPlateAndCountry() {
        // Spaces, hyphens and the newline are dropped and letters are upper-cased.
        assertEquals("WX12AB", LicensePlateValuePostProcessor.process("wx 12-ab\n"))
        assertEquals("", LicensePlateValuePostProcessor.process(" -. "))
        val plateService = AgplateapiCarPlateOcrScanner("key")
        // The code after the hyphen is taken and upper-cased; a plain code is only upper-cased.
        assertEquals("DE", plateService.parseRegion("eu-de"))
        assertEquals("PL", plateService.parseRegion("pl"))
    }
}
