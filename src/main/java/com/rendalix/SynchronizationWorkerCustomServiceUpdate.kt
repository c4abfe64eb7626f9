/*
 * Suspend update that rewrites the custom service requests held in the worker's user repository.
 * It drops entries whose correlationId appears among toRemove and swaps the entry matching
 * container's correlationId for container.
 */
package com.rendalix

import com.rendalix.entities.CustomServiceContainer
import kotlinx.coroutines.CoroutineScope

class SynchronizationWorkerCustomServiceUpdate(
    private val toRemove: List<CustomServiceContainer>,
    private val worker: SynchronizationWorker,
    private val container: CustomServiceContainer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = toRemove.map { s -> s.correlationId }

        /**
         * Remove container(s) that that has and id in the list and also replace the currently
         * processed container with an update one.
         */
        worker.userRepo.updatePendingRequests { pendingRequest ->
            run {
                // A null list is treated as empty here. Because filtering comes first, container
                // is dropped if toRemove holds its id. Example: toRemove ids [1, 3], stored [1, 2,
                // 3], container id 2 gives [container].
                val updatedRequests = (pendingRequest.customServiceRequests ?: emptyList()).filter { s ->
                    s.correlationId !in list
                }.map { s ->
                    if (s.correlationId == container.correlationId) {
                        container
                    } else {
                        s
                    }
                }

                // clear and addAll modify the same list object, which is returned unchanged in
                // identity; if customServiceRequests is null, nothing is stored.
                pendingRequest.customServiceRequests?.clear()
                pendingRequest.customServiceRequests?.addAll(updatedRequests)

                return@updatePendingRequests pendingRequest
            }
        }
    }
}
