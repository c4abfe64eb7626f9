/*
 * Sends scan events into a shared flow, and emit may suspend depending on its buffer settings.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.MutableSharedFlow

class ScanEventEmitter(
	private val flow: MutableSharedFlow<ScanEvent>
) {
	suspend operator fun invoke(event: ScanEvent) = flow.emit(event)
}
