/*
 * Forwards client status errors into a shared flow, where subscribers can observe them.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.MutableSharedFlow

class ClientStatusErrorEmitter(
	private val flow: MutableSharedFlow<Throwable>
) {
	suspend operator fun invoke(e: Throwable) = flow.emit(e)
}
