/*
 * Pairs this launcher with a fixed input and optional options, returning a wrapper whose
 * no-argument launch uses them.
 */
@file:JvmName("ActivityResultLauncherWithDefaultInputKt")

package pl.velrabex.util.activity.result

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

fun <I> ActivityResultLauncher<I>.withConstantInput(
	input: I,
	options: ActivityOptionsCompat? = null
): ActivityResultLauncherWithDefaultInput<I> = ActivityResultLauncherWithDefaultInput(
	this, input, options
)
