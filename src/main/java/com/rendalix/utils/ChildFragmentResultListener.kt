/*
 * Routes result listening to childFragmentManager, with an extension form and a plain function
 * that forwards to it. Registering again under the same requestKey replaces the earlier listener.
 */
package com.rendalix.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Listens for results that this fragment's child fragments set under [requestKey] (through
 * setFragmentResult on their parentFragmentManager). The listener lives as long as this fragment's
 * lifecycle is not destroyed.
 */
fun Fragment.setChildFragmentResultListener(
    requestKey: String,
    listener: (requestKey: String, bundle: Bundle) -> Unit
) {
    // Passing this as lifecycle owner holds results back until the fragment is at least STARTED.
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle ->
        listener(key, bundle)
    }
}

/**
 * [setChildFragmentResultListener] for [fragment], for callers that pass the fragment explicitly.
 */
@JvmName("setChildFragmentResultListenerOf")
fun setChildFragmentResultListener(
    fragment: Fragment,
    requestKey: String,
    listener: (requestKey: String, bundle: Bundle) -> Unit
) = fragment.setChildFragmentResultListener(requestKey, listener)
