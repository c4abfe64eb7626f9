/*
 * Adds a check-in container to the stored pending requests inside the repository's update lambda.
 * It first records a non-fatal Crashlytics report tagged with the container's keys, then removes
 * duplicate check-ins by correlation id.
 */
package com.rendalix.fragments.check_in

import com.rendalix.entities.CheckInContainer
import com.rendalix.entities.CheckInContainer.Companion.checkInContainerKeys
import com.rendalix.entities.PendingRequests
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

suspend fun CheckInViewModel.addCheckInToPendingRequests(checkInContainer: CheckInContainer) {
    pendingRequestsRepository.updatePendingRequests { pendingRequests: PendingRequests ->
        Firebase.crashlytics.setCustomKeys {
            checkInContainerKeys(checkInContainer)
        }
        Firebase.crashlytics.recordException(Exception("updatePendingRequests"))
        // When checkInRequests is null, nothing is added and the requests are returned unchanged.
        pendingRequests.checkInRequests?.let {
            it.add(checkInContainer)
            // Keep only the first request for each correlation id
            val uniqueIds = HashSet<String>()
            val uniqueList = ArrayList<CheckInContainer>()
            // The new container is appended last, so if its id is already queued it is dropped:
            // [A(id1)] plus B(id1) stays [A].
            for (element in it) {
                if (uniqueIds.add(element.correlationId)) {
                    uniqueList.add(element)
                }
            }
            it.clear()
            it.addAll(uniqueList)
        }
        pendingRequests
    }
}
