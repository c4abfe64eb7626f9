/*
 * Calling the instance updates the stored pending service requests through the repository
 * callback. It drops those whose correlation id is in toRemove and replaces the one matching the
 * held container's id. A container with no matching entry is not appended.
 */
package com.rendalix

import com.rendalix.entities.ServiceContainer

class ServicesUpdateContainer(
    private val toRemove: List<ServiceContainer>,
    private val worker: SynchronizationWorker,
    private val container: ServiceContainer
) {
    suspend operator fun invoke() {
        val idsToRemove = toRemove.map { it.correlationId }
        worker.userRepo.updatePendingRequests { syncRequests ->
            val updatedServiceRequests = (syncRequests.serviceRequests ?: emptyList())
                .filterNot { idsToRemove.contains(it.correlationId) }
                .map { serviceContainer ->
                    when (serviceContainer.correlationId) {
                        container.correlationId -> container
                        else -> serviceContainer
                    }
                }
            // When serviceRequests is null, these safe calls do nothing, so the filtered result is
            // discarded and the field stays null.
            syncRequests.serviceRequests?.clear()
            syncRequests.serviceRequests?.addAll(updatedServiceRequests)
            syncRequests
        }
    }
}
