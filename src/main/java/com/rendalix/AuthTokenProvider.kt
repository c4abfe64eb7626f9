package com.rendalix

/** A custom interface to provide auth token string */
interface AuthTokenProvider {

    /** Retrieves the auth token string */
    fun getAuthToken(): String?

    /**
     * Retrieves the authorization header bearer token string
     *
     * @return A String representing the authorization header bearer token string
     */
    fun getBearerToken(): String? {
        val token = getAuthToken()
        // A missing token yields null rather than "Bearer null"; token "abc" gives "Bearer abc".
        return if (token != null) "Bearer $token" else null
    }
}
