/*
 * Groups a custom-service request body with correlation id, optional client and optional site.
 */
package com.rendalix.entities

import com.rendalix.CustomServiceRequestBody

data class CustomServiceContainer(
    val customServiceRequest: CustomServiceRequestBody,
    val correlationId: String,
    val client: String?,
    val siteId: Int?,
    val site: String?
)
