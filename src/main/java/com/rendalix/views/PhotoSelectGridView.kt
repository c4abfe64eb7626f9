/*
 * Hosts a Compose photo grid inside a classic view. Each instance requests a session from an
 * injected PhotoSessionManager under its own random id, renders that session through
 * PhotosGridView and forwards added photos to it. The grid reads editable from Compose state, so
 * changing it after construction recomposes the grid; the starting value comes from XML. Callers
 * read the session's current photos split by whether they carry a local or a remote URL, and reset
 * closes the session.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.rendalix.R
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.compose.components.photogrid.PhotosGridView
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import okhttp3.internal.toImmutableList

@AndroidEntryPoint
class PhotoSelectGridView : Hilt_PhotoSelectGridView {

    @Inject
    lateinit var photoSessionManager: PhotoSessionManager

    /**
     * Snapshot state read inside the setContent lambda, so assigning it redraws the grid with the
     * new flag.
     */
    var editable by mutableStateOf(true)

    private val composeView: ComposeView

    /**
     * Random per instance, so two grids on one screen request different sessions.
     */
    private val id: String = UUID.randomUUID().toString()

    /**
     * Resolved on first use, whether that is composition or addPhotos, rather than at
     * construction. The injected manager is therefore only needed at that point.
     */
    private val photoSession: PhotoSession by lazy {
        photoSessionManager.getOrCreateSession(id)
    }

    constructor(context: Context) : super(context) {
        composeView = ComposeView(getContext())
        addView(composeView, LayoutParams.MATCH_PARENT)
        setupComposeView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        obtainAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        composeView = ComposeView(getContext())
        addView(composeView, LayoutParams.MATCH_PARENT)
        setupComposeView()
        obtainAttributes(context, attrs)
    }

    fun addPhotos(photos: Collection<Photo>) {
        photoSession.addPhotos(photos)
    }

    /**
     * Only registers the content lambda; the session and the editable flag are read when the
     * lambda is composed.
     */
    private fun setupComposeView() {
        composeView.setContent {
            PhotosGridView(photoSession = photoSession, editable = editable)
        }
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PhotoSelectGridView)

        // Attribute index 0; without it the grid stays editable.
        editable = typedArray.getBoolean(0, true)

        typedArray.recycle()
    }

    fun reset() {
        photoSession.close()
    }

    /**
     * A photo that has both a local and a remote URL appears in this list and in the remote one.
     * Both lists are snapshots of the session's current value and do not follow later changes.
     */
    fun getLocalPhotos(): List<Photo> {
        return photoSession.photos.value.filter { it.localUrl != null }.toImmutableList()
    }

    fun getRemotePhotos(): List<Photo> {
        return photoSession.photos.value.filter { it.remoteUrl != null }.toImmutableList()
    }
}
