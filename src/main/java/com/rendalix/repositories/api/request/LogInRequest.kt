/*
 * Carries a login and a password together as one request payload.
 */
package com.rendalix.repositories.api.request

data class LogInRequest(val login: String, val password: String)
