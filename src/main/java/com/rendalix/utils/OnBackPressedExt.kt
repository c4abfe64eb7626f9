package com.rendalix.utils

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Add an enabled [OnBackPressedCallback] bound to the fragment's [view lifecycle][Fragment.getViewLifecycleOwner],
 * so it only receives back presses while that lifecycle is at least started.
 *
 * @throws IllegalStateException if called on a fragment with a `null` view.
 */
@MainThread
fun Fragment.addOnBackPressedCallback(function: () -> Unit) =
	requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,onBackPressedCallback(function=function))


/**Adds an enabled callback bound to the lifecycle of [owner].**/
@MainThread
fun OnBackPressedDispatcherOwner.addOnBackPressedCallback(owner:LifecycleOwner, function: () -> Unit) {
	// Removed automatically when owner is destroyed, and only receives back presses while owner is
	// started.
	onBackPressedDispatcher.addCallback(owner,onBackPressedCallback(enabled=true, function=function))
}
/**Adds an enabled callback bound to this owner's own lifecycle.**/
@MainThread
fun OnBackPressedDispatcherOwner.addOnBackPressedCallback(function: () -> Unit) {
	onBackPressedDispatcher.addCallback(this,onBackPressedCallback(enabled=true, function=function))
}
/**
 * requireActivity throws IllegalStateException while the fragment is not attached.
 */
val Fragment.onBackPressedDispatcher: OnBackPressedDispatcher get() = requireActivity().onBackPressedDispatcher
@MainThread
fun Fragment.onBackPressed()=onBackPressedDispatcher.onBackPressed()



fun onBackPressedCallback(
	enabled: Boolean = true,
	function: () -> Unit,
): OnBackPressedCallback  = object : OnBackPressedCallback(enabled) {
	// An enabled callback consumes the back press, so function must do any navigation or finishing
	// itself.
	override fun handleOnBackPressed() = function()
}
