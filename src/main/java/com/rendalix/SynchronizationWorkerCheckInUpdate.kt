/*
 * Suspend update that rewrites the check-in requests held in the worker's user repository. Entries
 * whose correlationId matches any container in toRemove are removed, and the entry sharing
 * container's correlationId is replaced by container.
 */
package com.rendalix

import com.rendalix.entities.CheckInContainer
import kotlinx.coroutines.CoroutineScope

class SynchronizationWorkerCheckInUpdate(
    private val toRemove: List<CheckInContainer>,
    private val worker: SynchronizationWorker,
    private val container: CheckInContainer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = toRemove.map { s -> s.correlationId }

        /**
         * Remove container(s) that that has and id in the list and also replace the currently
         * processed container with an update one.
         */
        worker.userRepo.updatePendingRequests { pendingRequest ->
            run {
                // Removal is applied before replacement, so a container also listed in toRemove
                // disappears. Example: toRemove ids [x], stored [x, y], container id y gives
                // [container].
                val updatedRequests = (pendingRequest.checkInRequests ?: emptyList()).filter { s ->
                    s.correlationId !in list
                }.map { s ->
                    if (s.correlationId == container.correlationId) {
                        container
                    } else {
                        s
                    }
                }

                // The new list exists before clear runs, so the stored list is refilled in place;
                // a null checkInRequests stays null.
                pendingRequest.checkInRequests?.clear()
                pendingRequest.checkInRequests?.addAll(updatedRequests)

                return@updatePendingRequests pendingRequest
            }
        }
    }
}
