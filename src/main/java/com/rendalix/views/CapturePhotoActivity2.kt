/*
 * Activity for taking photos into a shared session. The caller starts it through getIntent with a
 * session id, and each saved photo's file path is added to the PhotoSession that
 * PhotoSessionManager returns for that id. The session is looked up lazily on the first save,
 * after onCreate has read the id.
 */
package com.rendalix.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CapturePhotoActivity2 : Hilt_CapturePhotoActivity2() {

    @Inject
    lateinit var photoSessionManager: PhotoSessionManager
    lateinit var sessionId: String
    private val photoSession: PhotoSession by lazy {
        photoSessionManager.getOrCreateSession(sessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which is still passed to getOrCreateSession.
        sessionId = intent.getStringExtra("sessionId") ?: ""
    }

    override fun savePhoto(uri: Uri?) {
        super.savePhoto(uri)
        // toFile accepts only file-scheme URIs, and a null uri gives a null localUrl.
        val path = uri?.toFile()?.absolutePath
        // The photo was just taken, so the file is local; it is uploaded from localUrl later.
        val photo = Photo(
            localThumbUrl = null,
            localUrl = path
        )
        photoSession.addPhoto(photo)
    }

    companion object {
        val tag = "javaClass"
        fun getIntent(context: Context, sessionId: String): Intent {
           return Intent(context, CapturePhotoActivity2::class.java).apply {
                putExtra("sessionId", sessionId)
            }
        }
    }
}
