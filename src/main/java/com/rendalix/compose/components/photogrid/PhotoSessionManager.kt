package com.rendalix.compose.components.photogrid

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages photo sessions across application (singleton).
 * Use [getOrCreateSession] - to obtain or create a session.
 */
@Singleton
class PhotoSessionManager @Inject constructor() {

    private val sessions = ConcurrentHashMap<String, PhotoSession>()

    fun getOrCreateSession(sessionId: String): PhotoSession {
        // computeIfAbsent runs the factory at most once per absent id, so concurrent callers share
        // one session.
        return sessions.computeIfAbsent(sessionId) {
            PhotoSession(
                sessionId = sessionId,
                onClose = { sessions.remove(it) }
            )
        }
    }

    /**
     * Closes every open session.
     */
    fun closeAll() {
        // The values are copied first because each close removes its own entry from the map.
        sessions.values.toList().forEach { it.close() }
    }
}
