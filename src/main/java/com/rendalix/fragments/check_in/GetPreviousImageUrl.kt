/*
 * Resolves an image's URL for a tenant, turning any failure into null instead of throwing.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.wenn.Image

suspend fun CheckInViewModel.getPreviousImageUrl(tenantId: String, image: Image): String? {
    return try {
        getWennImageUrl(tenantId, image.id)
    } catch (ex: Throwable) {
        null
    }
}
