/*
 * Shows a client's signature image in a bordered, rounded frame. When the caller supplies both an
 * add and a delete callback, it also lays a top-right icon button over the image that opens a menu
 * for changing or deleting the signature. ClientSignatureImage draws the image and decides whether
 * the menu appears. The local DropdownMenu composable keeps its own expanded flag and passes each
 * item click to the caller's callback through rememberThrottledCallback.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rendalix.R
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.debugPlaceholder
import com.rendalix.compose.theme.AppColors
import com.rendalix.utils.rememberThrottledCallback

/**
 * Both callbacks default to null, so callers that pass neither, or only one, get a read-only image
 * with no menu.
 */
@Composable
fun ClientSignatureImage(
    photo: Photo,
    onAddSignatureClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
) {
    // Clipping before the border keeps the image inside the same 6 dp rounded corners that the
    // border draws.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, AppColors.grey2, RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The aspect ratio sets the frame's height from its full width, and ContentScale.Inside
        // keeps the whole signature visible without scaling it up past its own size.
        AsyncImage(
            model = photo.getImageModel,
            contentDescription = null,
            modifier = Modifier.aspectRatio(signatureRatio),
            placeholder = debugPlaceholder(),
            contentScale = ContentScale.Inside,
        )

        // The menu is only offered when both actions are available
        if (onDeleteClick != null && onAddSignatureClick != null) {
            // matchParentSize sizes this layer to the image box without affecting how that box is
            // measured, and wrapContentSize with TopEnd pins the button to the top-right corner
            // over the image.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .wrapContentSize(Alignment.TopEnd),
            ) {
                DropdownMenu(
                    onAddSignatureClick = onAddSignatureClick,
                    onDeleteClick = onDeleteClick,
                )
            }
        }
    }
}

@Composable
fun DropdownMenu(
    onAddSignatureClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // The remembered flag starts false, so the menu stays closed until the icon button is tapped;
    // dismissing the menu sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    DefaultIconButton(
        onClick = { expanded = true },
    ) {
        Icon(
            painter = painterResource(R.drawable.checkin),
            contentDescription = null,
            tint = AppColors.grey3,
        )
        // The named parameters expanded and onDismissRequest select Material3's DropdownMenu here,
        // not the enclosing composable with the same name.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .border(
                    width = 1.dp,
                    color = AppColors.grey2,
                    shape = RoundedCornerShape(6.dp)
                ),
            containerColor = Color.White,
            tonalElevation = 0.dp,
        ) {
            // The grey4 text keeps this action visually distinct from the delete item below, which
            // uses red100.
            DropdownMenuItem(
                text = {
                    Text("Change signature")
                },
                onClick = rememberThrottledCallback(onAddSignatureClick),
                colors = MenuDefaults.itemColors(
                    textColor = AppColors.grey4,
                )
            )

            HorizontalDivider()

            DropdownMenuItem(
                text = {
                    Text("Delete signature")
                },
                onClick = rememberThrottledCallback(onDeleteClick),
                colors = MenuDefaults.itemColors(
                    textColor = AppColors.red100,
                )
            )
        }
    }
}
