/*
 * Shows the screen for a vehicle plate that was not found: the title comes from the task's name
 * resource, the back button triggers the activity's back handling, and the add button opens the
 * vehicle editor. Arguments travel in the fragment's Bundle as a single Args parcel under ARGS.
 * The companion bundleOf writes that parcel, and the args delegate reads it back, so callers
 * should build arguments through bundleOf.
 */
package com.rendalix.fragments.car_not_found

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentCarNotFoundBinding
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment
import com.rendalix.fragments.scan_result.setupAutoUpdateMarginByInsets
import com.rendalix.test.Task
import com.rendalix.test.nameResId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class CarNotFoundFragment : Hilt_CarNotFoundFragment(R.layout.fragment_car_not_found) {

    /**
     * Parcelable, so it can sit in the argument Bundle; countryCode stays null unless the caller
     * supplies one.
     */
    @Parcelize
    data class Args(
        val task: Task,
        val carPlate: String,
        val countryCode: String? = null
    ) : Parcelable

    companion object {
        const val ARGS = "extra_args"

        fun bundleOf(
            task: Task,
            carPlate: String,
            countryCode: String? = null
        ) = bundleOf(ARGS to Args(task, carPlate, countryCode))
    }

    val binding by viewBinding(FragmentCarNotFoundBinding::bind)
    val args by fragmentArgs<Args>(ARGS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setText(getString(args.task.nameResId))

        binding.back.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        binding.addNewVehicle.setOnSafeClickListener {
            onAddNewVehicle()
        }

        // The toolbar takes only the top system inset and the content only the bottom one;
        // horizontal insets are left alone for both.
        binding.toolbar.setupAutoUpdateMarginByInsets(7, applyTop = true, applyHorizontal = false)
        binding.contentRoot.setupAutoUpdateMarginByInsets(7, applyBottom = true, applyHorizontal = false)
    }

    /**
     * Passes the task, plate and country code through unchanged, so the editor opens in ADD mode
     * already filled with the plate that failed lookup.
     */
    fun onAddNewVehicle() {
        findNavController().navigate(
            R.id.action_carNotFoundFragment_to_addEditVehicleFragment,
            AddEditVehicleFragment.bundleOf(
                args.task,
                AddEditVehicleFragment.Mode.ADD,
                args.carPlate,
                args.countryCode
            )
        )
    }
}
