/*
 * Shows a client's signature read-only: either the captured image, or a no-image view given the
 * recorded reason for the missing signature. The section pulls both values from a
 * SignatureSummaryState and puts them under a localized label. The card pads them and cross-fades
 * whenever the photo changes.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.CheckInRequest

/**
 * The reason only reaches the screen while photo is null. Once an image is present, the reason is
 * ignored.
 */
@Composable
fun ClientSignatureReadOnlyCard(photo: Photo?, reason: CheckInRequest.NoSignatureReason?) {
    DefaultCard {
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
            // The fade-in waits 90 ms, which matches the fade-out length, so the old content is
            // gone before the new one appears. One switch takes 310 ms in total. The transition
            // runs whenever the target photo changes, either to or from null or from one image to
            // another.
            AnimatedContent(
                targetState = photo,
                transitionSpec = {
                    fadeIn(animationSpec = tween(220, delayMillis = 90))
                        .togetherWith(fadeOut(animationSpec = tween(90)))
                },
                label = "AnimatedContent_ClientSignature"
            ) { photo ->
                if (photo == null) {
                    // This checks the lambda's photo, not the outer parameter, so the outgoing
                    // content keeps drawing its own state while it fades out.
                    ClientSignatureNoImageReadOnly(reason)
                } else {
                    ClientSignatureImage(photo)
                }
            }
        }
    }
}

@Composable
fun ClientSignatureReadOnlySection(state: SignatureSummaryState) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The label comes first in the column, so it always sits above the card.
    SectionLabel(text = stringResource(id = R.string.client_signature))
    ClientSignatureReadOnlyCard(photo = state.signature, reason = state.noSignatureReason)
}

@Composable
@Preview(group = "ClientSignatureReadOnly")
fun ClientSignatureReadOnlyPreview() = AppTheme {

}

@Composable
@Preview(group = "ClientSignatureReadOnly")
fun ClientSignatureReadOnlyPreview2() = AppTheme {

}

@Composable
@Preview(group = "ClientSignatureReadOnly")
fun ClientSignatureReadOnlyPreview3() = AppTheme {

}
