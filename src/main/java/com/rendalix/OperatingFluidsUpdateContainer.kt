/*
 * Rewrites the stored pending operating-fluids requests through the repository's update callback.
 * Requests whose correlation id appears in toRemove are dropped, and the request sharing the held
 * container's correlation id is swapped for that container. Calling the instance runs the update
 * once.
 */
package com.rendalix

import com.rendalix.entities.OperatingFluidsContainer

class OperatingFluidsUpdateContainer(
    private val toRemove: List<OperatingFluidsContainer>,
    private val worker: SynchronizationWorker,
    private val container: OperatingFluidsContainer,
) {
    suspend operator fun invoke() {
        val idsToRemove = toRemove.map { it.correlationId }
        worker.userRepo.updatePendingRequests { syncRequests ->
            val updatedOperatingFluidsRequests = syncRequests.operatingFluidsRequests
                .filterNot { idsToRemove.contains(it.correlationId) }
                .map { operatingFluidsContainer ->
                    when (operatingFluidsContainer.correlationId) {
                        // If the container's own id is also in toRemove, it was filtered out
                        // above, so it is not written back.
                        container.correlationId -> container
                        else -> operatingFluidsContainer
                    }
                }
            // The same list object is cleared and refilled, so the returned syncRequests carries
            // the change.
            syncRequests.operatingFluidsRequests.clear()
            syncRequests.operatingFluidsRequests.addAll(updatedOperatingFluidsRequests)
            syncRequests
        }
    }
}
