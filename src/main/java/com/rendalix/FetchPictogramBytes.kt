/*
 * Downloads a pictogram by id, returning the whole response body as bytes.
 */
package com.rendalix

import retrofit2.await

suspend fun LegacyApiRepository.fetchPictogramBytes(id: Int): ByteArray {
    return api.getPictogram(id).await().bytes()
}
