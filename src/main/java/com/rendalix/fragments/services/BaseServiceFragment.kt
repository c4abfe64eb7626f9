/*
 * Base for service screens that take scan results from a VehicleScannerViewModel scoped to the
 * R.id.graph_vehicle navigation graph. Every screen inside that graph shares one instance. Once
 * the view exists, each ScanResultData it emits is passed to vm::init while the view lifecycle is
 * active.
 */
package com.rendalix.fragments.services

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
abstract class BaseServiceFragment(serviceType: ServiceType) : Hilt_BaseServiceFragment(serviceType) {

    /**
     * Lazy because findNavController needs an attached fragment; getBackStackEntry throws if the
     * graph is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.graph_vehicle) }
    /**
     * All three producers use the same entry, so the store, the Hilt factory and the creation
     * extras match.
     */
    private val vehicleScannerViewModel: VehicleScannerViewModel by createViewModelLazy(
        viewModelClass = VehicleScannerViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null results and other result types are skipped.
        vehicleScannerViewModel.scanResults
            .filterNotNull()
            .filterIsInstance<ScanResultData>()
            .onEach(vm::init)
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }
}
