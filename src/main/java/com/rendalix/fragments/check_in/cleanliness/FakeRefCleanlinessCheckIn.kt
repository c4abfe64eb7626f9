/*
 * Builds one PhotoSession, whose id is the class name and whose close callback does nothing, and
 * fills it at construction with two photos given only by remote URL.
 */
package com.rendalix.fragments.check_in.cleanliness

import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotoSession

/**
 * Preview stand-in for the cleanliness step's check-in data: a photo session with a few sample
 * photos and no photo store behind it, so closing it only clears the list.
 */
class FakeRefCleanlinessCheckIn {
    /**
     * apply runs on the new session, so sessionId inside it is the session's own id and every
     * Photo added carries that id.
     */
    val photoSession: PhotoSession = PhotoSession(sessionId = "FakeRefCleanlinessCheckIn", onClose = {}).apply {
        addPhotos(
            listOf(
                "https://www.gstatic.com/webp/gallery/1.jpg",
                "https://www.gstatic.com/webp/gallery/2.jpg",
            ).map { Photo(remoteUrl = it, sessionId = sessionId) }
        )
    }
}
