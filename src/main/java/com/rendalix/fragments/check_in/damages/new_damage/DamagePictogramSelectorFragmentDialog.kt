/*
 * Shows the damage pictogram selector full screen inside a dialog and passes its choice on to the
 * parent. The PictogramSet comes from the fragment arguments, and a
 * DamagePictogramSelectorFragment built from it is added as a child once the view exists. A valid
 * child result is re-sent unchanged under the same key to this fragment's own listeners, and then
 * the dialog closes. A back press, whether it reaches the dialog or the activity dispatcher,
 * closes the dialog without sending any result.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.rendalix.R
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.utils.setChildFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.fragmentArgs
import timber.log.Timber

@AndroidEntryPoint
class DamagePictogramSelectorFragmentDialog :
    Hilt_DamagePictogramSelectorFragmentDialog(R.layout.fragment_dialog_new_damage) {

    /**
     * Read from the arguments under PICTOGRAM_SET, so instances must be made through newInstance
     * for this value to exist.
     */
    val pictogramSet: PictogramSet by fragmentArgs(key = PICTOGRAM_SET)

    /**
     * Shared by both back-press paths; it closes the dialog without setting a fragment result, so
     * the parent gets nothing when the user backs out.
     */
    private fun back() {
        dismissInternal(
            allowStateLoss = false,
            fromOnDismiss = false,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            // Sends the dialog's own back press to back() instead of the default Dialog behaviour,
            // which would cancel it.
            override fun onBackPressed() {
                this@DamagePictogramSelectorFragmentDialog.back()
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart because the dialog window exists by then; the dialog then fills the
            // screen rather than taking wrap-content size.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not catch later back presses in the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    back()
                }
            })
        setFragmentResultListeners()
        showDamagePictogramSelector(pictogramSet)
    }

    fun setFragmentResultListeners() {
        setChildFragmentResultListener(DamagePictogramSelectorFragment.KEY_RESULT) { _, bundle ->
            val result = DamagePictogramSelectorFragment.Result.fromBundle(bundle)
            // A bundle that does not parse is logged and ignored, and the dialog stays open.
            if (result == null) {
                Timber.e("result == null")
                return@setChildFragmentResultListener
            }
            // The child's bundle is forwarded as is, so the parent parses it with the same
            // Result.fromBundle.
            setFragmentResult(DamagePictogramSelectorFragment.KEY_RESULT, bundle)
            dismissInternal(
                allowStateLoss = false,
                fromOnDismiss = false,
                false
            )
        }
    }

    fun showDamagePictogramSelector(pictogramSet: PictogramSet) {
        // Added under tag "1" and pushed onto the child back stack inside R.id.container.
        childFragmentManager.beginTransaction()
            .add(
                R.id.container,
                DamagePictogramSelectorFragment.newInstance(pictogramSet),
                "1"
            )
            .addToBackStack("1")
            .commit()

    }


    companion object {
        const val PICTOGRAM_SET = "pictogramSetDto"
        fun newInstance(
            pictogramSet: PictogramSet
        ): DamagePictogramSelectorFragmentDialog {
            return DamagePictogramSelectorFragmentDialog().apply {
                arguments = bundleOf(
                    PICTOGRAM_SET to pictogramSet
                )
            }
        }
    }
}
