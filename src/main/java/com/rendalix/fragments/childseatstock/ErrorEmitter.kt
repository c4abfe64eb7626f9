/*
 * Pushes a throwable into a shared error flow for subscribers to observe.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.MutableSharedFlow

class ErrorEmitter(
	private val flow: MutableSharedFlow<Throwable>
) {
	suspend operator fun invoke(e: Throwable) = flow.emit(e)
}
