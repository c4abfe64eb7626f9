/*
 * Lets a Throwable be emitted into a shared flow by calling the object; emit may suspend.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.MutableSharedFlow

class ChildSeatControlViewModelStockControlResultEvents2(
    private val receiver: MutableSharedFlow<Throwable>,
) {
    suspend operator fun invoke(e: Throwable) {
        receiver.emit(e)
    }
}
