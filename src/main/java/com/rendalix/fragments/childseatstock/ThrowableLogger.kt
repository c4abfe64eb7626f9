/*
 * Logs a throwable at error level through the given Timber forest.
 */
package com.rendalix.fragments.childseatstock

import timber.log.Timber

class ThrowableLogger(
	private val forest: Timber.Forest
) {
	suspend operator fun invoke(e: Throwable) = forest.e(e)
}
