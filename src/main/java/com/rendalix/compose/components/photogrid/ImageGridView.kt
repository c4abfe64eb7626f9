/*
 * Builds a grid of square photo tiles, with an optional add tile, for Compose. ImageGridView works
 * out how many cells it needs and, for each cell index, draws either the add tile or an image
 * tile. When an add action is given, index 0 becomes the add tile, and every later index is
 * shifted down by one to reach the image list. Image tiles load their URL with Coil and keep the
 * loader's state in remembered state, which drives a shimmer placeholder. The delete and photo
 * callbacks are shared by all image tiles and receive no index, so they cannot tell which photo
 * was tapped.
 */
package com.rendalix.compose.components.photogrid

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.grid.GridView
import com.rendalix.compose.style.button.whiteIconButtonColors
import com.rendalix.compose.theme.AppColors
import com.eygraber.compose.placeholder.PlaceholderHighlight
import com.eygraber.compose.placeholder.shimmer
import com.eygraber.compose.placeholder.material3.placeholder

@Composable
fun AddImageGridItem(
    onClick: (() -> Unit)?,
) {
    DefaultCard(
        modifier = Modifier
            .aspectRatio(1f)
            .clickable {
                // The click handler is attached even when onClick is null; in that case a tap does
                // nothing.
                onClick?.invoke()
            }
            .fillMaxWidth(),
        content = ComposableSingletons.ImageGridViewLambdas.lambda_1,
    )
}

@Composable
fun ImageGridItem(
    imageUrl: String,
    onDeleteClick: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
) {
    DefaultCard(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxWidth(),
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            // Starts as Empty and is replaced through onState. Only the Loading state shows the
            // shimmer, so both a successful load and an error reveal the image area.
            var painterState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
            val isPreviewMode = LocalInspectionMode.current
            // Previews cannot load remote images, so a local drawable is shown instead.
            val imageData = if (isPreviewMode) R.drawable.image_failed else imageUrl

            AsyncImage(
                imageData,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onPhotoClick != null) {
                        onPhotoClick?.invoke()
                    }
                    .placeholder(
                        visible = painterState is AsyncImagePainter.State.Loading,
                        color = AppColors.grey1,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(AppColors.white),
                    ).then(if (isPreviewMode) Modifier.border(1.dp, Color.Red) else Modifier),
                onState = { painterState = it },
                contentScale = ContentScale.Crop,
            )
            // Box aligns children to TopEnd, so this close button sits in the tile's top-right
            // corner; it is left out entirely when there is no delete callback.
            if (onDeleteClick != null) {
                DefaultIconButton(
                    vectorResId = R.drawable.close,
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(18.dp),
                    contentPadding = 2.dp,
                    colors = whiteIconButtonColors(),
                )
            }
        }
    }
}

@Composable
fun ImageGridView(
    images: List<String>,
    modifier: Modifier = Modifier,
    addAction: (() -> Unit)? = null,
    deleteAction: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
    columns: Int = 3,
) {
    // One extra cell is reserved for the add tile: three images with an add action give 4 cells,
    // and without one give 3.
    val gridCount = if (addAction != null) images.size + 1 else images.size
    GridView(
        modifier = modifier,
        columns = columns,
        itemCount = gridCount,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // The add tile always takes the first cell.
        val isAddButton = addAction != null && it == 0
        if (isAddButton) {
            AddImageGridItem(addAction)
        } else {
            // This undoes the shift from the add tile: with an add action, cell 1 maps to
            // images[0] and cell 3 to images[2]; without one, cell n maps to images[n].
            val imageIndex = if (addAction != null) it - 1 else it
            ImageGridItem(images[imageIndex], deleteAction, onPhotoClick)
        }
    }
}

@Preview
@Composable
fun ImageGridViewPreview() {
    val images = listOf("https://www.gstatic.com/webp/gallery/1.jpg", "https://www.gstatic.com/webp/gallery/2.jpg", "https://www.gstatic.com/webp/gallery/4.jpg",)
    // remember keeps the same empty lambda instances across recompositions.
    val addAction = remember { { } }
    val deleteAction = remember { { } }

    ImageGridView(
       images = images,
       addAction = addAction,
       deleteAction = deleteAction
   )
}

@Preview
@Composable
fun ImageGridViewPreview2() {
    // With no callbacks, there is no add tile, no close buttons, and no clickable photos.
    ImageGridView(images = listOf("https://www.gstatic.com/webp/gallery/1.jpg", "https://www.gstatic.com/webp/gallery/2.jpg", "https://www.gstatic.com/webp/gallery/4.jpg",))
}

@Composable
fun debugPlaceholder(
    @DrawableRes drawable: Int = R.drawable.image_failed,
): Painter? {
    // Returns a painter for the given drawable only in inspection mode; at runtime it returns
    // null.
    return if (LocalInspectionMode.current) {
        painterResource(id = drawable)
    } else {
        null
    }
}
