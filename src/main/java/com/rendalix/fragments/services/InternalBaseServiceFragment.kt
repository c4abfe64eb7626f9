/*
 * Base for service-entry screens: subclasses check input and build a ServiceRequest for a vehicle
 * id, and this class saves it. The done button runs validate, then finishStep, which saves through
 * the view model, queues the service, starts synchronization on MainActivity and returns to the
 * dashboard.
 */
package com.rendalix.fragments.services

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId
import com.rendalix.views.snackbar.ErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
abstract class InternalBaseServiceFragment(
    open val serviceType: ServiceType,
) : Hilt_InternalBaseServiceFragment() {
    val vm: ServicesViewModel by viewModels()

    /**
     * Lazy because getString needs an attached context, so the first read must come after attach.
     */
    val serviceName by lazy { getString(serviceType.titleResId) }

    abstract fun validate(): Boolean

    abstract fun saveData(id: Int): ServiceRequest?

    fun saveData(): ServiceRequest? {
        // Throws when no vehicle or id is set; finishStep catches that and shows an error.
        return saveData(requireNotNull(vm.flowVehicleValue?.vehicle?.id))
    }

    fun exit(): Boolean {
        return findNavController().popBackStack(R.id.dashboardFragment, false)
    }

    fun setDoneButton(done: Button) {
        done.setOnSafeClickListener {
            if (validate()) finishStep()
        }
    }

    fun finishStep() {
        // Any throw skips the remaining steps, so nothing is queued or synced if saving fails.
        runCatching {
            vm.saveService(saveData(), serviceType)
            vm.queueService()
            (activity as MainActivity).runSynchronization()
            exit()
        }.onFailure {
            Timber.e(it)
            when (it) {
                is NumberFormatException -> {
                    ErrorSnackbar.make(requireView(), getString(R.string.error_unknown))
                }

                else -> {
                    ErrorSnackbar.make(requireView(), getString(R.string.error_unknown))
                }
            }
        }
    }

    override fun onPause() {
        // Failures here are only logged, so pausing always proceeds.
        runCatching { saveData() }.onFailure { Timber.e(it) }
        super.onPause()
    }
}
