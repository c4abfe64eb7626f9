/*
 * Groups a tenant id and an image set id with a list of Image entries.
 */
package com.rendalix.repositories.api.wenn

data class Previous(
    val tenantId: String,
    val imageSetId: String,
    val images: List<Image>
)
