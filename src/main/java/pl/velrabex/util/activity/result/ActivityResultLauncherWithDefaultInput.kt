/*
 * Wraps an ActivityResultLauncher together with a stored input and options, so that launch() with
 * no arguments starts it with them; every other member forwards to the wrapped launcher.
 */
package pl.velrabex.util.activity.result

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResultLauncherWithDefaultInput<I>(
	val launcher: ActivityResultLauncher<I>,
	val input: I,
	val options: ActivityOptionsCompat?
) : ActivityResultLauncher<I>() {
	override fun launch(input: I, options: ActivityOptionsCompat?) = launcher.launch(
		input, options
	)

	/**
	 * Each call reuses the same stored input and options instead of taking new ones.
	 */
	fun launch() = launcher.launch(input, options)

	override val contract: ActivityResultContract<I, *> get() = launcher.contract

	override fun unregister() = launcher.unregister()
}
