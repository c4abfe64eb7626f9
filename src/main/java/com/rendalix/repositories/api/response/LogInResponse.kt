/*
 * Login result; with no SerializedName here, Gson matches the JSON keys token and user to the
 * property names.
 */
package com.rendalix.repositories.api.response

data class LogInResponse(val token: String, val user: UserEntity)
