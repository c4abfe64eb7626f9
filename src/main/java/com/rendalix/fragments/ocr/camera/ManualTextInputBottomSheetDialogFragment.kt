/*
 * Shows a bottom sheet where the user types one value and hands it back to the caller as a
 * fragment result. A factory packs an Args parcel of string resource ids into the arguments, and
 * onViewCreated reads it back to set the header, description, hint and button text. Each text
 * change runs validateForm, which disables the action button and shows a required-value error
 * while the input is blank. onAction, reached from the button or the keyboard's Done action, posts
 * a Results parcel under REQUEST and dismisses the sheet.
 */
package com.rendalix.fragments.ocr.camera

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.TextFieldInputFilters
import com.rendalix.databinding.LicensePlateManualSearchFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class ManualTextInputBottomSheetDialogFragment :
    Hilt_ManualTextInputBottomSheetDialogFragment(R.layout.license_plate_manual_search_fragment) {

    companion object {
        const val TAG = "ManualTextInputBottomSheetDialogFragment"
        /**
         * Callers listen on this key; the bundle they receive holds Results under
         * Results.REQUEST_EXTRA, so read it with Results.from.
         */
        const val REQUEST = "${TAG}_EXTRA_KEY"

        // Simple
        /**
         * newInstance method with extended parameters for text customization
         */
        fun newInstance(
            @StringRes header: Int = R.string.manual_entry,
            @StringRes description: Int? = null,
            @StringRes hint: Int? = null,
            @StringRes buttonText: Int = R.string.next
        ) = ManualTextInputBottomSheetDialogFragment().apply {
            // Stored under Args.EXTRA_ARGS, the same key the args delegate below reads from the
            // arguments.
            arguments = Args(
                headerResId = header,
                descriptionResId = description,
                hintResId = hint,
                buttonTextResId = buttonText
            ).asBundle()
        }

        // QR
        /**
         * QR code scanning specific newInstance
         */
        fun newInstanceQr(
            @StringRes header: Int = R.string.manual_entry,
            @StringRes description: Int? = null,
            @StringRes hint: Int = R.string.child_seat_id,
            @StringRes buttonText: Int = R.string.next
        ) = newInstance(header, description, hint, buttonText)

        // Vehicle
        /**
         * Vehicle search specific newInstance
         */
        fun newInstanceVehicle(
            @StringRes header: Int = R.string.manual_entry,
            @StringRes description: Int? = R.string.to_search_for_a_vehicle,
            @StringRes hint: Int = R.string.licence_plate_vin_number,
            @StringRes buttonText: Int = R.string.next
        ) = newInstance(header, description, hint, buttonText)
    }

    /**
     * A null description hides the description view, and a null hint or button text leaves the
     * layout's own text in place.
     */
    @Parcelize
    data class Args(
        @StringRes val headerResId: Int,
        @StringRes val descriptionResId: Int?,
        @StringRes val hintResId: Int? = null,
        @StringRes val buttonTextResId: Int? = null
    ) : Parcelable {
        companion object {
            const val EXTRA_ARGS: String = "${TAG}_EXTRA_ARGS"

            fun from(bundle: Bundle?): Results? {
                return bundle?.let {
                    GetParcelableCompatUtil.getBundleParcelableCompat(it, EXTRA_ARGS, Results::class.java)
                }
            }
        }

        fun asBundle(): Bundle = bundleOf(EXTRA_ARGS to this)
    }

    @Parcelize
    data class Results(
        val input: String = ""
    ) : Parcelable {
        companion object {
            const val REQUEST_EXTRA = "${TAG}_EXTRA_RESULT"

            fun from(bundle: Bundle?): Results? {
                return bundle?.let {
                    GetParcelableCompatUtil.getBundleParcelableCompat(it, REQUEST_EXTRA, Results::class.java)
                }
            }
        }

        fun asBundle(): Bundle = bundleOf(REQUEST_EXTRA to this)
    }

    val binding: LicensePlateManualSearchFragmentBinding by viewBinding(LicensePlateManualSearchFragmentBinding::bind)
    val args: Args by fragmentArgs(Args.EXTRA_ARGS)

    /**
     * Whitespace counts as blank, so "  " disables the button and shows the error, while "AB1"
     * enables it and clears the error.
     */
    private fun validateForm() {
        val input = binding.input.text?.toString().orEmpty()
        val isBlankValid = input.isBlank()
        binding.actionButton.isEnabled = !isBlankValid
        binding.inputTil.error = if (isBlankValid) {
            getString(R.string.validation_required_value)
        } else {
            null
        }
    }

    /**
     * Publishes the input only when it is non-blank; otherwise the button stays disabled, the
     * error shows and the sheet stays open.
     */
    fun onAction() {
        // Validating first makes isEnabled match the current text, so a Done press on blank input
        // is refused even if no text change has fired yet.
        validateForm()
        val input = binding.input.text?.toString() ?: return
        if (binding.actionButton.isEnabled.not()) {
            return
        }
        setFragmentResult(
            REQUEST,
            Results(input).asBundle()
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the text listener is attached, so text restored here does not trigger
        // validation.
        restoreState(savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Assigning the array replaces any filters already on the field, so every typed value goes
        // through the license plate filter, whichever factory built the sheet.
        binding.input.filters = TextFieldInputFilters.INSTANCE.licensePlate()
        binding.input.addTextChangedListener(
            afterTextChanged = {
                validateForm()
            }
        )
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Returning true consumes Done so the keyboard skips its default handling;
                    // other actions return false and fall through.
                    onAction()
                    true
                }
                else -> false
            }
        }
        binding.actionButton.setOnSafeClickListener { onAction() }
        binding.header.text = getString(args.headerResId)
        // With a null id the text is cleared and the next line hides the view.
        binding.description.text = args.descriptionResId?.run { getString(this) }
        binding.description.isVisible = args.descriptionResId != null

        // Set dynamic hint if provided
        args.hintResId?.let { hintRes ->
            binding.inputTil.hint = getString(hintRes)
        }

        // Set dynamic button text if provided
        args.buttonTextResId?.let { buttonTextRes ->
            binding.actionButton.text = getString(buttonTextRes)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, when the text listener is in place, so text restored here is
        // validated.
        restoreState(savedInstanceState)
    }

    /**
     * Reads a Results parcel under REQUEST_EXTRA from the saved state and copies its input into
     * the field; a missing bundle or blank input leaves the field unchanged.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        val state = Results.from(savedInstanceState)
        state?.input?.takeIf { it.isNotBlank() }?.let { binding.input.setText(it) }
    }
}
