/*
 * Base for repositories, supplying the header pair that tags requests with a correlation ID.
 */
package com.rendalix

interface Repository {

    fun correlationIdHeaderEntry(correlationId: String): Pair<String, String> {
        return "X-CorrelationId" to correlationId
    }
}
