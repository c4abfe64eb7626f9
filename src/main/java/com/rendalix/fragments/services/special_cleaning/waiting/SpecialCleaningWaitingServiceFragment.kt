/*
 * Hosts the special-cleaning waiting screen as Compose content inside a fragment, and builds the
 * ServiceRequest for a vehicle from the inherited serviceName. Validation always passes, so
 * nothing is checked before the request is built.
 */
package com.rendalix.fragments.services.special_cleaning.waiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpecialCleaningWaitingServiceFragment :
    Hilt_SpecialCleaningWaitingServiceFragment(ServiceType.SPECIAL_CLEANING) {

    /**
     * The request carries only the vehicle id and serviceName passed here.
     */
    override fun saveData(vehicleId: Int) =
        ServiceRequest(vehicleId, serviceName)

    override fun validate(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    SpecialCleaningWaitingScreen(
                        vm,
                        onBackClick = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }
}
