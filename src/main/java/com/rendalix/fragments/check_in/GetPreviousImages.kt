/*
 * Starts URL lookups for all images concurrently in viewModelScope, awaits them in input order,
 * drops failures and parses the rest into Uris: three images with the second failing give two.
 */
package com.rendalix.fragments.check_in

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.rendalix.repositories.api.wenn.Image
import kotlinx.coroutines.async

suspend fun CheckInViewModel.getPreviousImages(images: List<Image>, tenantId: String): List<Uri> {
    val imagesInputList = images.map { viewModelScope.async { getPreviousImageUrl(tenantId, it) } }
    val imagesList = imagesInputList.mapNotNull { it.await() }
    return imagesList.map { Uri.parse(it) }
}
