/*
 * Connects a photo grid to its PhotoSession: it exposes the session's photo list as Compose state,
 * deletes photos on a background coroutine, and starts activities that show photos in a swipable
 * gallery or capture a new one. To open the gallery, it turns each photo into a local or remote
 * URI and finds the chosen photo's position among them. Companion functions let callers open the
 * gallery without a helper instance.
 */
package com.rendalix.compose.components.photogrid

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.rendalix.SwipablePhotoGalleryActivity
import com.rendalix.views.CapturePhotoActivity2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotosGridViewHelper(
    val photoSession: PhotoSession,
    val context: Context,
    val scope: CoroutineScope,
) {
    fun deletePhoto(photo: Photo) {
        // The deletion runs on the IO dispatcher inside the supplied scope, so cancelling that
        // scope also cancels any deletion still pending.
        scope.launch(Dispatchers.IO) {
            photoSession.deletePhoto(photo.localId)
        }
    }

    private fun getGalleryIntent(context: Context, sessionId: String, localId: String): Intent {
        // Looks the photo up in the session by localId and throws IllegalArgumentException if the
        // session no longer holds it.
        val photo = requireNotNull(photoSession.getPhoto(localId))
        val photos = photoSession.photos.value
        return getGalleryIntent(context, photos, photo)
    }

    /**
     * Callers recompose whenever the session's photo list changes.
     */
    @Composable
    fun getPhotos(): State<List<Photo>> = photoSession.photos.collectAsState()

    fun openGallery(photo: Photo) {
        context.startActivity(getGalleryIntent(context, photoSession.sessionId, photo.localId))
    }

    fun openTakePicture() {
        context.startActivity(getTakePictureIntent(context, photoSession.sessionId))
    }

    companion object {
        private fun getGalleryIntent(context: Context, photoUris: List<Uri>, index: Int): Intent =
            SwipablePhotoGalleryActivity.getIntent(
                context,
                SwipablePhotoGalleryActivity.Args(
                    photoUri = photoUris,
                    initialIndex = index,
                )
            )
        /**
         * For callers that already hold the URIs and the start index.
         */
        fun openGallery(context: Context, photoUris: List<Uri>, index: Int) {
            context.startActivity(getGalleryIntent(context, photoUris, index))
        }

        private fun getGalleryIntent(context: Context, photos: List<Photo>, photo: Photo): Intent {
            // Only photos with a URL are kept, and the local URL is preferred. Example: for [A
            // with no URL, B, C] with photo C, the gallery gets [B, C] and starts at index 1. A
            // photo that is missing from this list gives -1, which coerceIn raises to 0.
            val shown = photos.filter { (it.localUrl ?: it.remoteUrl) != null }
            return getGalleryIntent(
                context,
                shown.mapNotNull { (it.localUrl ?: it.remoteUrl)?.let(Uri::parse) },
                shown.indexOf(photo).coerceIn(0, photos.size - 1)
            )
        }

        fun openGallery(context: Context, photos: List<Photo>, photo: Photo) {
            context.startActivity(getGalleryIntent(context, photos, photo))
        }

        private fun getTakePictureIntent(context: Context, sessionId: String): Intent =
            CapturePhotoActivity2.getIntent(context, sessionId)
    }

}
