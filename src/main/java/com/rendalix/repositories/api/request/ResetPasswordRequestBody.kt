/*
 * Request body holding only the login, serialized under the "login" key, for a password reset.
 */
package com.rendalix.repositories.api.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestBody(@SerializedName(value = "login") val login: String)
