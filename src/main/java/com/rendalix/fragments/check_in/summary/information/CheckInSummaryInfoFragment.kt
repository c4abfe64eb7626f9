/*
 * Hosts the Compose check-in summary screen in a fragment and shares the parent-scoped
 * CheckInViewModel with it. Tapping add-signature navigates to the signature destination. When
 * that screen returns a Bundle under SignatureFragment.REQUEST_KEY in the current back stack
 * entry's saved state, the path inside it becomes a File that is passed to saveSignature. This
 * collection is tied to the view lifecycle.
 */
package com.rendalix.fragments.check_in.summary.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.signature.SignatureFragment
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycle

@AndroidEntryPoint
class CheckInSummaryInfoFragment : Hilt_CheckInSummaryInfoFragment() {

    private val checkInViewModel by parentViewModels<CheckInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                CheckInSummaryInfoScreen(
                    viewModel = checkInViewModel,
                    onAddSignature = this@CheckInSummaryInfoFragment::addSignature
                )
            }
        }
    }

    companion object {
        fun newInstance() = CheckInSummaryInfoFragment()
    }


    fun addSignature() {
        findNavController().navigate(R.id.action_global_signatureFragment2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Picks up the signature file path returned by the signature screen via the saved state handle
        findNavController().currentBackStackEntryFlow.flatMapConcat {
            // Emits null until the signature screen writes its result.
            it.savedStateHandle.getStateFlow<Bundle?>(SignatureFragment.REQUEST_KEY, null)
        }.map {
            // The same key names both the saved-state entry and the path string inside that
            // Bundle.
            it?.getString(SignatureFragment.REQUEST_KEY)
        }.onEach {
            val file = it?.let { File(it) }
            // Null paths and paths to files that do not exist are ignored.
            if (file != null && file.exists()) {
                checkInViewModel.saveSignature(file, null)
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle)
    }
}
