/*
 * Three PhotosGridView overloads each hand off to the next: a PhotoSession becomes a remembered
 * helper, the helper supplies the photo list and callbacks, and the list-based overload lays out
 * the cells through GridView. Setting editable to false passes null for both add and delete, so no
 * add cell is created and items get no delete callback. PhotoGridItem uses the local image when
 * there is one and otherwise the remote one, and passes a delete callback only for local photos.
 */
package com.rendalix.compose.components.photogrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.grid.GridView

@Composable
fun PhotosGridView(
    photoSession: PhotoSession,
    modifier: Modifier = Modifier,
    editable: Boolean = true
) {
    val helper = rememberPhotosGridViewHelper(photoSession)
    PhotosGridView(
        helper,
        modifier = modifier,
        editable = editable
    )
}

@Composable
fun PhotosGridView(
    helper: PhotosGridViewHelper,
    modifier: Modifier = Modifier,
    editable: Boolean = true
) {
    // Read through by, so the photo list follows the State the helper returns and recomposes when
    // it changes.
    val photos by helper.getPhotos()
    val onDelete = if (editable) helper::deletePhoto else null
    val onAdd = if (editable) helper::openTakePicture else null
    PhotosGridView(
        photos,
        modifier = modifier,
        onAdd = onAdd,
        onDelete = onDelete,
        onPhotoClick = helper::openGallery
    )
}

@Composable
fun PhotosGridView(
    photos: List<Photo>,
    modifier: Modifier = Modifier,
    onAdd: (() -> Unit)? = null,
    onDelete: ((Photo) -> Unit)? = null,
    onPhotoClick: (
        (Photo) -> Unit
    )? = LocalContext.current.let { context ->
        { photo ->
            PhotosGridViewHelper.openGallery(context, photos, photo)
        }
    },
    columns: Int = 3
) {
    // More than three columns narrows the gaps: columns = 4 gives 4.dp, and the default of 3 gives
    // 8.dp.
    val space = if (columns > 3) 4.dp else 8.dp

    // The item count adds one cell for the add button, so 5 photos with onAdd set give 6 cells.
    GridView(
        modifier = modifier,
        columns = columns,
        itemCount = if (onAdd != null) photos.size + 1 else photos.size,
        verticalArrangement = Arrangement.spacedBy(space, Alignment.Top),
        horizontalArrangement = Arrangement.spacedBy(space, Alignment.Start)
    ) {
        // When adding is enabled, the first cell is the add button and photos shift by one
        if (onAdd != null && it == 0) {
            AddImageGridItem(onAdd)
        } else {
            // With the add cell present, grid index 1 maps to photos[0]; without it, index 0 does.
            val photo = photos[if (onAdd != null) it - 1 else it]
            // onDelete is passed only when the photo's canBeDeleted is true; otherwise the item
            // gets null.
            PhotoGridItem(
                photo,
                onDelete = onDelete.takeIf { photo.canBeDeleted },
                onClick = onPhotoClick
            )
        }
    }
}

@Composable
fun PhotoGridItem(
    photo: Photo,
    onDelete: ((Photo) -> Unit)? = null,
    onClick: ((Photo) -> Unit)? = null
) {
    val localUrl = photo.localUrl
    if (localUrl != null) {
        // The local thumbnail is used when set, falling back to the full local URL.
        ImageGridItem(
            photo.localThumbUrl ?: localUrl,
            onDeleteClick = onDelete?.let { { it(photo) } },
            onPhotoClick = onClick?.let { { it(photo) } }
        )
    } else {
        val remoteUrl = photo.remoteUrl
        // A photo with neither a local nor a remote URL composes nothing.
        if (remoteUrl != null) {
            // Remote-only photos always get a null delete callback, whatever onDelete holds.
            ImageGridItem(
                photo.remoteThumbUrl ?: remoteUrl,
                onDeleteClick = null,
                onPhotoClick = onClick?.let { { it(photo) } }
            )
        }
    }
}
