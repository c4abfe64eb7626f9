/*
 * Keeps one session's photos in a state flow that observers read through photos, and merges
 * additions so that each localId appears once and local photos sort ahead of remote ones. Deletion
 * goes through mutate, which runs its block under a mutex. close takes the same mutex to empty the
 * list, but the add methods update the flow without it. Adding a single photo, or deleting one
 * that has a local path, logs an analytics event carrying the file's path and byte size.
 */
package com.rendalix.compose.components.photogrid

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.velrabex.util.collection.mutate
import timber.log.Timber

/**
 * Photo session.
 *
 * Each [addPhotos] call updates the photos atomically, but parallel calls
 * to a given [PhotoSession] may leave the photos in an order other than
 * the order in which the calls were made.
 */
class PhotoSession(
    val sessionId: String,
    private val onClose: () -> Unit
) : Closeable {

    private val mutex = Mutex()
    private val _photos = MutableStateFlow(emptyList<Photo>())
    val photos: StateFlow<List<Photo>> = _photos.asStateFlow()

    fun addPhoto(photo: Photo) {
        Timber.d("addPhoto photo=$photo")
        photo.localUrl?.let { sendPhotoGridAddPhotoEvent(File(it)) }
        // distinctBy keeps the first match, so a photo whose localId is already listed is dropped
        // in favour of the existing entry. The stable sort puts isRemote false before true, so
        // adding local B to [remote A] gives [B, A].
        _photos.update { prev ->
            prev
                .plus(photo)
                .distinctBy { it.localId }
                .sortedBy { it.isRemote }
        }
    }

    fun addPhotos(photos: Collection<Photo>) {
        Timber.d("addPhotos")
        _photos.update { prev ->
            prev
                .plus(photos)
                .distinctBy { it.localId }
                .sortedBy { it.isRemote }
        }
    }

    override fun close() {
        Timber.d("close")
        // runBlocking holds the calling thread until the mutex is free, so a running mutate block
        // finishes before the list is cleared; onClose runs after the lock is released.
        runBlocking {
            mutex.withLock {
                _photos.update { emptyList() }
            }
            onClose()
        }
    }

    suspend fun deletePhoto(id: String) {
        mutate {
            Timber.d("deletePhoto")
            // An unknown id ends the block without logging or deleting anything.
            val photo = photos.value.find { it.localId == id } ?: return@mutate
            photo.localUrl?.let { sendPhotoGridRemovePhotoEvent(File(it)) }
            internalDeleteLocalPhoto(photo)
        }
    }

    fun getPhoto(id: String): Photo? {
        return photos.value.find { it.localId == id }
    }

    fun internalDeleteLocalPhoto(photo: Photo) {
        Timber.d("internalDeleteLocalPhoto")
        _photos.update { it.mutate { remove(photo) } }
        val localUrl = photo.localUrl ?: return
        val file = File(localUrl)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * The mutex is not reentrant, so a block that calls mutate or deletePhoto again suspends
     * forever.
     */
    suspend fun mutate(block: PhotoSession.() -> Unit) {
        mutex.withLock {
            Timber.d("mutate")
            block(this)
        }
    }

    companion object {

        /**
         * Empty session (do not needs to be closed).
         */
        val empty = PhotoSession(
            sessionId = "",
            onClose = {}
        )

        val mocked = listOf(
            "https://www.gstatic.com/webp/gallery/1.jpg",
            "https://www.gstatic.com/webp/gallery/2.jpg",
            "https://www.gstatic.com/webp/gallery/4.jpg"
        ).map { Photo(localUrl = it) }.let {
            empty
        }

        /**
         * File.length gives 0 for a missing file, so the event still carries a byte_size.
         */
        fun parameters(file: File): Bundle {
            return bundleOf(
                "uri" to file.absolutePath.toString(),
                "byte_size" to file.length(),
            )
        }

        private fun sendPhotoGridAddPhotoEvent(file: File) {
            return Firebase.analytics.logEvent(
                "photo_grid_add_photo",
                parameters(file)
            )
        }

        private fun sendPhotoGridRemovePhotoEvent(file: File) {
            return Firebase.analytics.logEvent(
                "photo_grid_remove_photo",
                parameters(file)
            )
        }
    }
}
