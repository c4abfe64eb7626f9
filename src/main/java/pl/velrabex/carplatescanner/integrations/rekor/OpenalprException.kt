/*
 * The exception type for failed OpenALPR recognitions.
 */
package pl.velrabex.carplatescanner.integrations.rekor

/**
 * A failed OpenALPR (Rekor) recognition: either the service's error status and body, or the
 * exception raised while building, sending or reading the request.
 */
class OpenalprException : Exception {
    /**
     * For a service error, reported as text.
     */
    constructor(message: String) : super(message)
    /**
     * Wraps a thrown cause; the exception's message is then taken from that cause.
     */
    constructor(cause: Throwable) : super(cause)
}
