/*
 * Tests two rules under the check-in wizard with no screen, on a plain Application so the app's
 * own start-up does not run. The SQLite catalogue cache keeps its copy until the server reports a
 * strictly newer modification time. The fuel step's validation asks for confirmation when the
 * mileage is lower than the vehicle's last one or too far above it. Confirming an error clears it
 * until the form is reset.
 */
package com.rendalix.checkin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.data.db.CatalogueDbLocalDataSource
import com.rendalix.di.DatabaseModule
import com.rendalix.fragments.check_in.fuel.CheckInStepFuelViewModel
import com.rendalix.fragments.check_in.fuel.FuelEvent
import com.rendalix.fragments.check_in.fuel.FuelForm
import com.rendalix.fragments.services.park.MileageError
import com.rendalix.repositories.api.catalogue.CatalogueDto
import com.rendalix.repositories.api.catalogue.PartDto
import com.rendalix.repositories.api.catalogue.SectionDto
import com.rendalix.repositories.api.catalogue.SeverityDto
import com.rendalix.repositories.api.catalogue.TypeDto
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.VehicleEntity
import dagger.Lazy
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.rendalix.HostRunner
import org.junit.After
import org.robolectric.annotation.Config

/** The rules the check-in wizard rests on: the catalogue cache and the mileage confirmations. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CheckInRulesTest {
    /** As AppTest does: ML Kit's provider refuses to set its static context twice in one sandbox. */
    @After
    fun forgetMlKitContext() {
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Builds a catalogue with id 1 that has one section, one part and one type, whose only
     * severity carries the given name. Reading back that name shows which insert is cached.
     */
    private fun catalogue(modifiedAt: Instant, severity: String) = CatalogueDto(
        1, "Standard", true, Instant.parse("2025-06-01T09:00:00Z"), modifiedAt,
        mapOf("FRONT" to SectionDto(1, "Front", listOf(PartDto(101, "Bumper front", "front", listOf(TypeDto(1001, "Scratch", listOf(SeverityDto(5001, severity)))))))),
    )

    /**
     * Metadata for the same catalogue id 1, differing only in its modification time.
     */
    private fun meta(modifiedAt: Instant) = DamageCatalogueMetadataDto(1, "Standard", Instant.parse("2025-06-01T09:00:00Z"), modifiedAt)

    @Test
    fun cachedCatalogueIsDroppedOnlyWhenTheServerOneIsNewer() {
        val driver = DatabaseModule().provideSqlDriver(ApplicationProvider.getApplicationContext())
        val source = CatalogueDbLocalDataSource(Lazy { driver })
        val v1 = Instant.parse("2025-11-20T12:00:00Z")
        source.insertCatalogue(catalogue(v1, "Minor"))
        // Metadata with an equal time (this call) or an older time (next call) leaves the cached
        // catalogue in place.
        source.invalidateCatalogue(meta(v1))
        source.invalidateCatalogue(meta(v1.minusSeconds(60)))
        assertEquals("Minor", source.getCatalogue(1)!!.sections.getValue("FRONT").parts.single().types.single().severities.single().name)
        val v2 = v1.plusSeconds(1)
        // Metadata one second newer is enough to drop the cached catalogue.
        source.invalidateCatalogue(meta(v2))
        assertNull(source.getCatalogue(1))
        // the newer catalogue, with the same ids, can be cached again once the old rows are gone
        source.insertCatalogue(catalogue(v2, "Light"))
        val cached = source.getCatalogue(1)
        assertNotNull(cached)
        assertEquals(v2, cached!!.modifiedAt)
        assertEquals("Light", cached.sections.getValue("FRONT").parts.single().types.single().severities.single().name)
    }

    @Test
    fun mileageLowerOrOverTheLimitNeedsConfirmation() {
        // Only the fields the fuel rule reads are set. The vehicle's last recorded mileage is
        // 24500.
        val vehicle = Gson().fromJson("""{"id":1001,"mileage":24500,"fuel":"DIESEL"}""", VehicleEntity::class.java)
        val vm = CheckInStepFuelViewModel(PhotoSessionManager())
        // Each check starts from a new form with empty error and confirmation lists, so no earlier
        // confirmation carries over. validate returns true when there is an error left to confirm.
        fun check(mileage: Int): Boolean {
            vm.state = vm.state.copy(vehicle = vehicle, form = FuelForm(mileage.toString(), fuelInitial = 4), mileageErrors = emptyList(), mileageErrorsConfirmed = emptyList())
            return vm.validate()
        }
        // An equal mileage (24500) and an increase of 999 (25499) both pass. One below (24499)
        // needs confirmation, and so does 25500, which is 1000 above.
        assertFalse(check(24500))
        assertFalse(check(25499))
        assertTrue(check(24499))
        assertEquals(listOf(MileageError.LOWER_THAN_BEFORE), vm.state.mileageErrors)
        // After the confirmation event, the same form validates to false, because nothing is left
        // to confirm.
        vm.onEvent(FuelEvent.ConfirmMileageError(MileageError.LOWER_THAN_BEFORE))
        assertFalse(vm.validate())
        // check clears the confirmations, so the new error appears unconfirmed.
        assertTrue(check(25500))
        assertEquals(listOf(MileageError.EXCEEDED_LIMIT), vm.state.mileageErrors)
        vm.onEvent(FuelEvent.ConfirmMileageError(MileageError.EXCEEDED_LIMIT))
        assertFalse(vm.validate())
    }
}
