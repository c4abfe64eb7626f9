/*
 * Hosts a QR scanner as a child fragment, takes the scanned code it reports, strips spaces from it
 * and asks the shared view model to look the child seat up. A successful lookup navigates to the
 * child seat action screen. A 404 navigates to the not-found screen with the code. Other failures
 * go to the hosting MainActivity's exception handling.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.databinding.FragmentChildseatScannerBinding
import com.rendalix.fragments.childseats.camera.QrScannerFragment
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.test.Task
import com.rendalix.toDebugString
import com.rendalix.views.snackbar.ErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.HttpException
import timber.log.Timber

@AndroidEntryPoint
class ChildSeatScannerFragment : Hilt_ChildSeatScannerFragment(R.layout.fragment_childseat_scanner) {

    /**
     * Scoped to the graph_child_seat navigation graph, so other screens in that graph get the same
     * instance and can read the seat id stored here.
     */
    private val vm: ChildSeatViewModel by hiltNavGraphViewModels(R.id.graph_child_seat)
    val binding: FragmentChildseatScannerBinding by viewBinding(FragmentChildseatScannerBinding::bind)

    /**
     * Returns the result unchanged. On failure, the HTTP lambda navigates and returns true only
     * for code 404; every other code returns false.
     */
    fun handleChildSeat(result: Result<ChildSeatResponse>, childSeatId: String): Result<ChildSeatResponse> {
        with(binding) {
            result.onSuccess {
                findNavController().navigate(
                    ChildSeatScannerFragmentDirections.actionChildSeatScannerFragmentToChildSeatActionFragment()
                )
            }.onFailure { exception ->
                (activity as MainActivity).handleException(exception) { httpException: HttpException ->
                    when (httpException.code()) {
                        // The scanned seat is unknown to the backend
                        404 -> {
                            findNavController().navigate(
                                ChildSeatScannerFragmentDirections
                                    .actionChildSeatScannerFragmentToChildSeatNotFoundFragment(childSeatId)
                            )
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
        return result
    }

    fun onScanResult(childSeatId: String) {
        with(binding) {
            // A blank scan shows an error snackbar and returns before any id is stored or lookup
            // is made.
            if (childSeatId.isBlank()) {
                ErrorSnackbar.make(
                    binding.root,
                    getString(R.string.you_must_input_child_seat_code_to_add)
                ).show()
                return
            }
            // For example, "ab 12 cd" becomes "ab12cd". That cleaned value is what the view model
            // stores, what is looked up, and what the not-found screen receives.
            val uuid = childSeatId.replace(" ", "")
            vm.setChildSeatId(uuid)
            // Each call registers another observer tied to the view lifecycle, so it is removed
            // when the view is destroyed.
            vm.getChildSeat(uuid).observe(viewLifecycleOwner) { handleChildSeat(it, uuid) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Uses replace, so if the view is created again, the new scanner takes the container
        // instead of being stacked on an old one.
        childFragmentManager.commit {
            replace(
                R.id.fragment_container,
                QrScannerFragment.newInstance(getString(R.string.service_child_seat))
            )
        }

        // Listens on the child fragment manager, where the scanner posts results. Results that
        // getResults cannot parse are ignored.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY", viewLifecycleOwner
        ) { requestKey, bundle ->
            Timber.i("fragment result bundle=${bundle.toDebugString()}")
            val result = QrScannerFragment.getResults(requestKey, bundle) ?: return@setFragmentResultListener
            onScanResult(result.qrValue)
        }
    }

    companion object {

        fun getBundle(element: Task) = bundleOf(ARG_TASK to element)

        fun newInstance(element: Task): ChildSeatScannerFragment {
            return ChildSeatScannerFragment().apply {
                arguments = getBundle(element)
            }
        }

        const val ARG_TASK = "task"
    }
}
