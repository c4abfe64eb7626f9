/*
 * Sets the Authorization header from the provider's bearer token.
 */
package com.rendalix

class AuthHeaderInterceptor(authTokenProvider: AuthTokenProvider) :
    HeaderInjectInterceptor(
        headerName = "Authorization",
        headerValueProvider = authTokenProvider::getBearerToken,
    )
