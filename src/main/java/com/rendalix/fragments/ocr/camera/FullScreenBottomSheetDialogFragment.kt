/*
 * Makes a bottom sheet dialog fill the screen. onStart stretches the fragment view's parent to
 * full height, and each time the dialog is shown the sheet's behavior gets the activity content
 * height as its peek height and is expanded. getBehavior finds that behavior only when the dialog
 * is a BottomSheetDialog with a design_bottom_sheet view.
 */
package com.rendalix.fragments.ocr.camera

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.rendalix.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
open class FullScreenBottomSheetDialogFragment : Hilt_FullScreenBottomSheetDialogFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    fun getBehavior(dialogInterface: DialogInterface): BottomSheetBehavior<View>? {
        // Returns null rather than throwing, so callers use safe calls and simply skip expansion.
        val dialog = dialogInterface as? BottomSheetDialog ?: return null
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return null
        return BottomSheetBehavior.from(view)
    }

    override fun onStart() {
        super.onStart()
        val view = requireView()
        // A view with no ViewGroup parent keeps its height unchanged.
        val parent = view.parent as? ViewGroup ?: return
        parent.layoutParams.height = MATCH_PARENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                getBehavior(it)?.forceFullscreenExpandedState()
            }
        }

    fun BottomSheetBehavior<View>.forceFullscreenExpandedState() {
        /**
         * Uses the activity content height as peek height, then expands the sheet.
         * */
        runCatching { peekHeight = requireActivity().findViewById<View>(android.R.id.content)!!.height }
            .onFailure(Timber::e)
        // A failed height lookup is only logged, and the sheet is still expanded.
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}
