/*
 * Two composables render a titled photo card with an explanatory label beneath it. The first reads
 * photos from a PhotoSession and passes the whole session to PhotosGridView. The second takes a
 * plain list of strings and passes its callbacks and column count to ImageGridView.
 */
package com.rendalix.compose.components.photogrid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.sectionDisclaimerContentPadding

@Composable
fun PhotosSection(photoSession: PhotoSession, modifier: Modifier = Modifier, alwaysVisible: Boolean = true) {
    // collectAsState subscribes to the photos flow, so each new list it emits recomposes this
    // section.
    val photos = photoSession.photos.collectAsState()

    // With alwaysVisible false, the section animates out while the list is empty and animates back
    // in once the first photo arrives.
    AnimatedVisibility(visible = alwaysVisible || photos.value.isNotEmpty()) {
        Column(modifier = modifier) {
            SectionLabel(text = stringResource(id = R.string.photos))
            // The card and the grid both use animateContentSize, so the card's height animates
            // smoothly as rows are added or removed.
            DefaultCard(Modifier.animateContentSize()) {
                PhotosGridView(photoSession = photoSession, modifier = Modifier
                    .padding(16.dp)
                    .animateContentSize())
            }
            // Only this overload passes sectionDisclaimerContentPadding; the second one uses
            // SectionLabel's default padding.
            SectionLabel(
                values = sectionDisclaimerContentPadding,
                uppercase = false,
                text = stringResource(id = R.string.optional_photos_description))
        }

    }
}

@Composable
fun PhotosSection(photos: List<String>,
                  modifier: Modifier = Modifier,
                  addAction: (() -> Unit)? = null,
                  deleteAction: (() -> Unit)? = null,
                  onPhotoClick: (() -> Unit)? = null,
                  columns : Int = 3){
    // Unlike the first overload, this one has no visibility check and is always shown.
    Column(modifier = modifier) {
        SectionLabel(text = stringResource(id = R.string.photos))
        DefaultCard(Modifier.animateContentSize()) {
            // Null actions are passed through as they are.
            ImageGridView(images = photos,
                modifier = Modifier
                .padding(16.dp)
                .animateContentSize(),
            addAction = addAction,
            deleteAction = deleteAction,
            onPhotoClick = onPhotoClick,
            columns = columns)
        }
        SectionLabel(
            uppercase = false,
            text = stringResource(id = R.string.optional_photos_description))
    }
}
