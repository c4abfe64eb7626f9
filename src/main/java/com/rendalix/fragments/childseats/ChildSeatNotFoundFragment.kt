/*
 * Shown for a child seat code that was not found. The user can go back or continue to the add
 * screen. The code arrives as a navigation argument and is written into the ChildSeatViewModel of
 * graph_child_seat before navigating.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentChildSeatNotFoundBinding
import com.rendalix.fragments.scan_result.setupAutoUpdateMarginByInsets
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.view.setOnSafeClickListener

/**
 * Shown when the backend answers 404 for a scanned child seat code: offers to add the seat to the
 * stock of the current site.
 */
@AndroidEntryPoint
class ChildSeatNotFoundFragment : Hilt_ChildSeatNotFoundFragment(R.layout.fragment_child_seat_not_found) {

    /**
     * NavArgsLazy reads the arguments on first access, so childSeatId is resolved only when
     * onAddChildSeat first uses it.
     */
    val args: ChildSeatNotFoundFragmentArgs by NavArgsLazy(
        ChildSeatNotFoundFragmentArgs::class,
        ChildSeatNotFoundArgumentsProvider(this)
    )

    // Scoped to graph_child_seat, the same instance the scanner used for the lookup
    private val graphEntry = lazy(ChildSeatNotFoundBackStackEntryProvider(this, R.id.graph_child_seat))
    /**
     * Store, extras and factory all take the same graphEntry lazy, so the back stack entry is
     * resolved at most once for all three.
     */
    val vm: ChildSeatViewModel by createViewModelLazy(
        ChildSeatViewModel::class,
        ChildSeatNotFoundViewModelStoreProvider(graphEntry),
        ChildSeatNotFoundCreationExtrasProvider(graphEntry),
        ChildSeatNotFoundViewModelFactoryProvider(this, graphEntry)
    )

    val binding by viewBinding(FragmentChildSeatNotFoundBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.service_child_seat)

        binding.back.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        binding.addNewVehicle.setOnSafeClickListener {
            onAddChildSeat()
        }

        // The toolbar follows the top inset and the content root the bottom inset. Horizontal
        // insets are ignored on both.
        binding.toolbar.setupAutoUpdateMarginByInsets(7, applyTop = true, applyHorizontal = false)
        binding.contentRoot.setupAutoUpdateMarginByInsets(7, applyBottom = true, applyHorizontal = false)
    }

    /**
     * The scanned code goes on to the add screen, which registers it under the site of the
     * current user.
     */
    fun onAddChildSeat() {
        // The code is stored in the shared view model and also passed as the action's argument, so
        // the add screen receives it both ways.
        vm.setChildSeatId(args.childSeatId)
        findNavController().navigate(
            ChildSeatNotFoundFragmentDirections.actionChildSeatNotFoundFragmentToChildSeatAddFragment(args.childSeatId)
        )
    }
}
