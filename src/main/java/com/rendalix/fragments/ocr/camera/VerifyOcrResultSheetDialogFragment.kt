/*
 * Shows the cropped image of a scanned licence plate with its OCR reading, lets the user correct
 * the plate text, and returns the accepted plate and region to listeners of REQUEST. It shares
 * LicensePlateScanViewModel with an ancestor fragment: scanInputState supplies the image and
 * screenState decides whether the loading, error or result layout is shown and what the primary
 * button does. Each button and the back press end in onBack, which clears the view model's input
 * before dismissing. Every text edit re-runs validateForm, so the primary button is enabled only
 * while the plate text is non-blank.
 */
package com.rendalix.fragments.ocr.camera

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.rendalix.R
import com.rendalix.TextFieldInputFilters
import com.rendalix.databinding.LicensePlateVerifyOcrFragmentBinding
import com.rendalix.imageprocessing.scanner.OcrResult
import com.rendalix.utils.ViewModelStoreOwnerMarker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import pl.velrabex.imageprocessing.ImageUtils
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
class VerifyOcrResultSheetDialogFragment :
    Hilt_VerifyOcrResultSheetDialogFragment(R.layout.license_plate_verify_ocr_fragment) {

    companion object {
        /**
         * Also the prefix of REQUEST and of the key Results stores itself under.
         */
        val TAG = "VerifyOcrResultSheetDialogFragment"

        /**
         * Key passed to setFragmentResult; a listener must register with this same key to receive
         * Results.
         */
        val REQUEST = TAG + "_EXTRA_KEY"

        fun newInstance(): VerifyOcrResultSheetDialogFragment {
            Timber.v("newInstance")
            return VerifyOcrResultSheetDialogFragment()
        }
    }

    @Parcelize
    data class Args(
        val sourceBitmap: Bitmap
    ) : Parcelable

    @Parcelize
    data class Results(
        val plate: String? = null,
        val region: String? = null
    ) : Parcelable {

        /**
         * Puts this object under EXTRA; from reads it back from the same key.
         */
        fun asBundle() = bundleOf(EXTRA to this)

        companion object {
            private val EXTRA = TAG + "_EXTRA_ARGS"

            @JvmStatic
            fun from(bundle: Bundle): Results? {
                return GetParcelableCompatUtil.getBundleParcelableCompat(bundle, EXTRA, Results::class.java)
            }
        }
    }

    private val binding: LicensePlateVerifyOcrFragmentBinding by viewBinding(LicensePlateVerifyOcrFragmentBinding::bind)
    /**
     * Scoped to the ancestor found by parentViewModelOwner, so this dialog reads the same state
     * the scanning screen writes; the owner is resolved on first access.
     */
    private val vm: LicensePlateScanViewModel by viewModels(ownerProducer = ::parentViewModelOwner)

    // Nearest parent fragment that declares it hosts LicensePlateScanViewModel
    private fun parentViewModelOwner(): ViewModelStoreOwner {
        // Walks up the parent chain until a fragment marks LicensePlateScanViewModel among its
        // view model classes; if none does, checkNotNull throws IllegalStateException.
        var parent = parentFragment
        while (parent != null) {
            if (parent is ViewModelStoreOwnerMarker && LicensePlateScanViewModel::class.java in parent.viewModelClasses()) {
                break
            }
            parent = parent.parentFragment
        }
        checkNotNull(parent)
        return parent
    }

    private fun onManualEntry() {
        // The manual entry sheet goes on parentFragmentManager before this dialog closes, so it
        // does not depend on this fragment staying alive.
        val bottomSheetFragment = ManualTextInputBottomSheetDialogFragment.newInstanceVehicle()
        bottomSheetFragment.showOnce(parentFragmentManager)
        onBack()
    }

    private fun onAcceptScan() {
        // Runs first so the isEnabled check below reflects the current text; for example "   "
        // disables the button and no result is sent.
        validateForm()

        val plate = binding.licencePlateValue.text?.toString() ?: return
        // An empty region field gives an empty string here, not null.
        val region = binding.licencePlateRegion.text?.toString()

        if (!binding.actionButton.isEnabled) {
            return
        }

        setFragmentResult(REQUEST, Results(plate, region).asBundle())
        onBack()
    }

    private fun onBack() {
        Timber.d("onBack")
        // Clears the shared input so the old crop is not kept in the view model after this dialog
        // closes.
        vm.pushInput(null)
        dismiss()
    }

    private fun onTryAgain() {
        onBack()
    }

    override fun onDestroy() {
        // Covers destruction that did not pass through onBack.
        vm.pushInput(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so the callback is removed with the view; back presses close
        // through onBack like the buttons.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        binding.closeButton.setOnClickListener {
            onBack()
        }

        binding.licencePlateValue.run {
            filters = TextFieldInputFilters.INSTANCE.licensePlate()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // NO OP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // NO OP
                }

                override fun afterTextChanged(s: Editable?) {
                    validateForm()
                }
            })
        }

        // Both flows are collected only while the view lifecycle allows, and null emissions are
        // skipped.
        vm.scanInputState.filterNotNull().onEach {
            onInputReceived(it)
        }.launchWithLifecycleOwner(viewLifecycleOwner)

        vm.screenState.filterNotNull().onEach {
            onStateChanged(it)
        }.launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun onInputReceived(input: LicensePlateScanInput) {
        Timber.d("onInputReceived: ${ImageUtils.size(input.roiBitmap)}")
        binding.image.load(input.roiBitmap)
    }

    private fun onStateChanged(screenState: ScreenState) {
        Timber.d("onStateChanged: $screenState")
        val result = screenState.result
        val isLoading = screenState.isLoading
        binding.loading.isVisible = screenState.isLoading

        val isError = screenState.error != null

        // While loading, every section and button is hidden and nothing below runs.
        if (isLoading) {
            binding.licensePlateCard.isVisible = false
            binding.licensePlateHint.isVisible = false
            binding.noResultsSection.isVisible = false
            binding.actionButton.isVisible = false
            binding.secondaryActionButton.isVisible = false
            return
        }

        binding.noResultsSection.isVisible = isError

        // Error layout: the primary button becomes "try again" and just closes the dialog, and the
        // secondary button offers manual entry.
        if (isError) {
            binding.licensePlateCard.isVisible = false
            binding.licensePlateHint.isVisible = false

            binding.actionButton.run {
                isVisible = true
                setText(R.string.try_again)
                setOnSafeClickListener {
                    onBack()
                }
            }

            binding.secondaryActionButton.run {
                isVisible = true
                setOnSafeClickListener {
                    onManualEntry()
                }
            }

            return
        }

        // A non-null result shows the editable plate. With no result and no error, only the
        // loading indicator changes, and the other views keep their previous visibility.
        result?.let {
            binding.noResultsSection.isVisible = false
            binding.licensePlateCard.isVisible = true
            binding.licensePlateHint.isVisible = true
            renderPlate(result)

            binding.actionButton.run {
                isVisible = true
                setText(R.string._continue)
                setOnSafeClickListener {
                    onAcceptScan()
                }
            }

            binding.secondaryActionButton.isVisible = false

            return
        }
    }

    private fun validateForm() {
        // Null text counts as empty, as does text of only whitespace.
        val isEmpty = binding.licencePlateValue.text?.isBlank() ?: true
        binding.actionButton.isEnabled = !isEmpty
        binding.licencePlateValue.error = if (isEmpty) {
            getString(R.string.validation_required_value)
        } else {
            null
        }
    }

    private fun renderPlate(ocrResult: OcrResult?) {
        Timber.d("renderPlate: $ocrResult")

        // Blank values become null, so setText clears the field and the region view is hidden;
        // "ab12" is shown as "AB12".
        val plate = ocrResult?.plateNumber?.takeIf { it.isNotBlank() }?.uppercase()
        val region = ocrResult?.country?.takeIf { it.isNotBlank() }?.uppercase()

        binding.licencePlateValue.setText(plate)
        binding.licencePlateRegion.setText(region)
        binding.licencePlateRegion.isVisible = region != null
    }
}
