/*
 * kotlinx.serialization decodes an upload result, and url falls back to null when the key is
 * missing.
 */
package com.rendalix.repositories.api.response

import kotlinx.serialization.Serializable

@Serializable
data class UploadResponse(
    val id: String,
    val url: String? = null
)
