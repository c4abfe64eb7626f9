/*
 * Calling the instance rewrites the pending special-service requests in the repository. It removes
 * entries whose correlation id occurs in toRemove and swaps the entry matching the container's id
 * for the container itself, keeping list order.
 */
package com.rendalix

import com.rendalix.entities.SpecialServiceContainer

class SpecialServicesUpdateContainer(
    private val toRemove: List<SpecialServiceContainer>,
    private val worker: SynchronizationWorker,
    private val container: SpecialServiceContainer
) {
    suspend operator fun invoke() {
        val idsToRemove = toRemove.map { it.correlationId }
        worker.userRepo.updatePendingRequests { syncRequests ->
            val updatedSpecialServiceRequests = (syncRequests.specialServiceRequests ?: emptyList())
                .filterNot { idsToRemove.contains(it.correlationId) }
                .map { specialServiceContainer ->
                    when (specialServiceContainer.correlationId) {
                        // Only an existing entry is replaced; for example, if the list holds ids a
                        // and b and the container has id c, nothing changes.
                        container.correlationId -> container
                        else -> specialServiceContainer
                    }
                }
            // A null list stays null, because the safe calls skip both clear and addAll.
            syncRequests.specialServiceRequests?.clear()
            syncRequests.specialServiceRequests?.addAll(updatedSpecialServiceRequests)
            syncRequests
        }
    }
}
