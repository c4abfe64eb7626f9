/*
 * A full-screen dialog fragment that shows a title and description from its arguments and reports
 * Positive or Neutral clicks back as fragment results. Callers build it through create, which
 * packs only non-blank values into the arguments Bundle, and missing values fall back to empty
 * text or DEFAULT_REQUEST_KEY when read. Each click sends a Bundle holding the Parcelable event
 * under KEY_EVENT, keyed by the request key, so a listener must register under that same key to
 * receive it.
 */
package com.rendalix.views

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.DialogGenericWarningBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
class AlertDialogFragment : Hilt_AlertDialogFragment(R.layout.dialog_generic_warning) {

    private val binding by viewBinding(DialogGenericWarningBinding::bind)

    /**
     * Read lazily on the first dispatch, so the arguments set by create are already attached.
     */
    private val requestKey: String by lazy {
        arguments?.getString(KEY_REQUEST_KEY) ?: DEFAULT_REQUEST_KEY
    }

    /**
     * Parcelable so an event can travel inside the result Bundle; data objects let a receiver
     * match them by type or equality.
     */
    sealed class Event : Parcelable {
        sealed class Click : Event() {
            @Parcelize
            data object Positive : Click()

            @Parcelize
            data object Neutral : Click()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, and sizing it here stretches the dialog to fill the
        // screen; the null-safe calls skip this when no dialog is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Absent or blank values were never stored, so they read as empty text here.
            val description = arguments?.getString(KEY_DESCRIPTION) ?: ""
            info.descriptionText = description
            val title = arguments?.getString(KEY_TITLE) ?: ""
            info.titleText = title
            positiveButton.setOnSafeClickListener { dispatchEvent(Event.Click.Positive) }
            neutralButton.setOnSafeClickListener { dispatchEvent(Event.Click.Neutral) }
        }
    }

    private fun <T : Event> dispatchEvent(event: T) {
        Timber.d("dispatchEvent: requestKey=%s, event=%s", requestKey, event)
        // The result goes to whichever listener is registered under requestKey; two dialogs left
        // on DEFAULT_REQUEST_KEY deliver under the same key.
        setFragmentResult(requestKey, bundleOf(KEY_EVENT to event))
    }

    companion object {
        const val DEFAULT_REQUEST_KEY = "DEFAULT_REQUEST_KEY"
        const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
        const val KEY_EVENT = "KEY_EVENT"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_DESCRIPTION = "KEY_DESCRIPTION"

        fun create(
            requestKey: String? = null,
            title: String? = null,
            description: String? = null,
        ): AlertDialogFragment {
            return create(createArguments(requestKey, title, description))
        }

        /**
         * Lets a caller pass a Bundle it already built, for example with createArguments.
         */
        fun create(args: Bundle) = AlertDialogFragment().apply {
            this.arguments = args
        }

        fun createArguments(
            requestKey: String? = null,
            title: String? = null,
            description: String? = null,
        ): Bundle {
            val args = bundleOf()

            // Blank strings are dropped as well as null ones, e.g. a title of "  " leaves
            // KEY_TITLE unset and the view shows an empty title.
            if (!requestKey.isNullOrBlank()) {
                args.putString(KEY_REQUEST_KEY, requestKey)
            }

            if (!title.isNullOrBlank()) {
                args.putString(KEY_TITLE, title)
            }

            if (!description.isNullOrBlank()) {
                args.putString(KEY_DESCRIPTION, description)
            }

            return args
        }
    }
}
