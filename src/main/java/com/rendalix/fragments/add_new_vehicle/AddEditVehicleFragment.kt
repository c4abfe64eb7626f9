/*
 * Hosts the vehicle form as Compose content and connects two view models. VehicleScannerViewModel
 * is taken from the graph_vehicle back-stack entry, and AddEditVehicleViewModel from an owner
 * produced from this fragment. onCreate seeds the form once from the Args parcel: a plate and
 * country for ADD, or the first check-in scan result for EDIT. onCreateView composes
 * AddEditVehicleContent inside AppTheme, and AddEditVehicleEventsCollection runs alongside it for
 * the life of the composition.
 */
package com.rendalix.fragments.add_new_vehicle

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.test.Task
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs

/**
 * Adds a vehicle that was not found (ADD, from car-not-found) or completes/corrects the scanned
 * one (EDIT, from scan result). Saving reloads the shared scan and goes to the scan result.
 */
@AndroidEntryPoint
class AddEditVehicleFragment : Hilt_AddEditVehicleFragment() {

    /**
     * Chooses the seeding path in onCreate and is also handed to the form through setMode.
     */
    enum class Mode {
        ADD,
        EDIT
    }

    /**
     * A Parcelable, so it survives in the fragment's arguments across recreation. plate and
     * countryCode default to null when the caller has none.
     */
    @Parcelize
    data class Args(
        val task: Task,
        val mode: Mode,
        val plate: String? = null,
        val countryCode: String? = null
    ) : Parcelable

    companion object {
        /**
         * Shared by bundleOf and the args delegate; arguments stored under any other key are not
         * found by args.
         */
        const val ARGS = "extra_args"

        /**
         * Wraps the values under ARGS, the key the args delegate reads.
         */
        fun bundleOf(
            task: Task,
            mode: Mode,
            plate: String? = null,
            countryCode: String? = null
        ) = bundleOf(ARGS to Args(task, mode, plate, countryCode))
    }

    val args by fragmentArgs<Args>(ARGS)

    /**
     * The graph_vehicle entry, so the scan shared by the vehicle screens is the one edited and
     * reloaded here.
     */
    private val graphVehicleEntry = lazy(AddEditVehicleBackStackEntryLookup(this, R.id.graph_vehicle))

    /**
     * All three producers take the same graphVehicleEntry lazy, so the store, extras and factory
     * come from one back-stack entry.
     */
    val vehicleScannerViewModel: VehicleScannerViewModel by createViewModelLazy(
        VehicleScannerViewModel::class,
        storeProducer = AddEditVehicleViewModelStoreLookup(graphVehicleEntry),
        extrasProducer = AddEditVehicleCreationExtrasLookup(graphVehicleEntry),
        factoryProducer = AddEditVehicleViewModelFactoryLookup(this, graphVehicleEntry)
    )

    /**
     * NONE skips synchronization. The owner is first resolved when addEditVehicleViewModel is
     * first read, in onCreate.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, AddEditVehicleStoreOwnerProducer(AddEditVehicleOwnerProducer(this)))

    /**
     * The same viewModelOwner lazy feeds all three producers, so the store and factory belong to
     * one owner; the extras producer gets null as its first argument.
     */
    val addEditVehicleViewModel: AddEditVehicleViewModel by createViewModelLazy(
        AddEditVehicleViewModel::class,
        storeProducer = AddEditVehicleViewModelStoreProvider(viewModelOwner),
        extrasProducer = AddEditVehicleCreationExtrasProvider(null, viewModelOwner),
        factoryProducer = AddEditVehicleFactoryProvider(this, viewModelOwner)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form lives in the view model, so it is filled only on the first creation.
        if (savedInstanceState != null) return
        // setMode runs before seeding, so the view model already knows the mode when the plate or
        // vehicle arrives.
        addEditVehicleViewModel.setMode(args.mode)
        when (args.mode) {
            // ADD copies the plate and country straight from Args, and either may be null.
            Mode.ADD -> addEditVehicleViewModel.setLicencePlate(args.plate, args.countryCode)
            // first() suspends until a non-null result passes AddEditVehicleFilterFlow, and the
            // cast throws ClassCastException for any type other than CheckInService. The coroutine
            // ends with the fragment lifecycle, so a result that never arrives leaves the form
            // unseeded. For the country, args "DE" over a scanned "PL" gives "DE", while null args
            // keep "PL".
            Mode.EDIT -> lifecycleScope.launch {
                // Only a check-in result carries a vehicle that can be edited.
                val scanned = AddEditVehicleFilterFlow(vehicleScannerViewModel.scanResults.filterNotNull()).first() as ScanResultData.CheckInService
                // A country code passed by the scan result (scanned country differs) wins.
                addEditVehicleViewModel.setVehicle(
                    scanned.vehicle.copy(countryCode = args.countryCode ?: scanned.vehicle.countryCode)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when detached, and onCreateView is only called while the fragment
        // is attached.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the ComposeView leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Events are collected for as long as the content is composed.
                LaunchedEffect(null) {
                    AddEditVehicleEventsCollection(this@AddEditVehicleFragment)()
                }
                AppTheme {
                    AddEditVehicleContent(this@AddEditVehicleFragment)
                }
            }
        }
    }
}
