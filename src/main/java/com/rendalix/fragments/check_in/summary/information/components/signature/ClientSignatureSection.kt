/*
 * Renders the client-signature block of the check-in summary as a labeled card. The card
 * cross-fades between a signature image view and a no-image view, where the user can add a
 * signature or choose a reason for not signing. ClientSignatureSection unpacks a
 * SignatureSummaryState and passes its callbacks unchanged to ClientSignatureCard, which picks the
 * view by whether the signature photo is null. The previews feed BasePreview a
 * CheckInSummaryInfoState. BasePreview keeps that state in remembered state and rewrites its
 * checkInRequest in each callback, so the section redraws from the state's signatureSummary.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.rendalix.fragments.check_in.summary.information.CheckInSummaryInfoState
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * Adds only the section label above the card; all branching on signature presence happens in
 * ClientSignatureCard.
 */
@Composable
fun ClientSignatureSection(
    state: SignatureSummaryState,
    onDeleteSignatureClick: () -> Unit,
    onAddSignatureClick: () -> Unit,
    onNoSignatureReasonChange: (CheckInRequest.NoSignatureReason?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(stringResource(R.string.client_signature))
        ClientSignatureCard(
            state.signature,
            state.noSignatureReason,
            onDeleteSignatureClick = onDeleteSignatureClick,
            onAddSignatureClick = onAddSignatureClick,
            onNoSignatureReasonChange = onNoSignatureReasonChange
        )
    }
}

@Composable
fun ClientSignatureCard(
    signature: Photo?,
    noSignatureReason: CheckInRequest.NoSignatureReason?,
    onDeleteSignatureClick: () -> Unit,
    onAddSignatureClick: () -> Unit,
    onNoSignatureReasonChange: (CheckInRequest.NoSignatureReason?) -> Unit
) {
    DefaultCard {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(16.dp)
        ) {
            // Any change to the signature value, compared by equality, starts a transition. A full
            // swap takes 310 ms: a 90 ms fade-out, then a 220 ms fade-in that starts after 90 ms,
            // so the two views never overlap.
            AnimatedContent(
                targetState = signature,
                label = "AnimatedContent_ClientSignature",
                transitionSpec = {
                    // Delayed fade-in so the outgoing content fades out first
                    fadeIn(
                        animationSpec = tween(
                            220,
                            delayMillis = 90
                        )
                    ).togetherWith(fadeOut(tween(90)))
                }
            ) { targetState ->
                if (targetState == null) {
                    // The branches read the lambda's targetState rather than the outer signature.
                    // That way the outgoing content keeps the value it was built with while it
                    // fades out. The current reason is passed in so this view can show the
                    // existing choice.
                    ClientSignatureNoImage(onAddSignatureClick = onAddSignatureClick, onNoSignatureReasonChange = onNoSignatureReasonChange, noSignatureReason)
                } else {
                    // Besides delete, the image view also gets the add callback.
                    ClientSignatureImage(photo = targetState, onAddSignatureClick = onAddSignatureClick, onDeleteClick = onDeleteSignatureClick)
                }
            }
        }
    }
}

@Preview(group = "ClientSignatureSection")
@Composable
fun Preview1() {
    // Starts with neither a signature nor a reason, so the card opens on the no-image view with
    // nothing chosen.
    BasePreview(
        CheckInSummaryInfoState(
            VehicleEntity.mocked,
            CheckInRequest.mocked.copy(
                signature = null,
                noSignatureReason = null
            ),
            CheckInSettings.mocked
        )
    )
}

@Preview(group = "ClientSignatureSection")
@Composable
fun Preview2() {
    // The request stores the reason as its key rather than as the enum value. This preview opens
    // on the no-image view with that reason already set.
    BasePreview(
        CheckInSummaryInfoState(
            VehicleEntity.mocked,
            CheckInRequest.mocked.copy(
                signature = null,
                noSignatureReason = CheckInRequest.NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN.key
            ),
            CheckInSettings.mocked
        )
    )
}

@Preview(group = "ClientSignatureSection")
@Composable
fun Preview3() {
    // A non-null signature string is enough to make the card open on the image view.
    BasePreview(
        CheckInSummaryInfoState(
            VehicleEntity.mocked,
            CheckInRequest.mocked.copy(
                signature = "something"
            ),
            CheckInSettings.mocked
        )
    )
}

@Composable
fun BasePreview(initState: CheckInSummaryInfoState) {
    AppTheme {
        // remember keeps the state across recompositions, so initState is read only on the first
        // composition.
        val state = remember { mutableStateOf(initState) }

        // When signatureSummary is null, the preview renders nothing at all.
        state.value.signatureSummary?.let { signatureSummary ->
            ClientSignatureSection(
                state = signatureSummary,
                onDeleteSignatureClick = {
                    state.value = state.value.copy(
                        checkInRequest = state.value.checkInRequest.copy(
                            signature = null,
                            noSignatureReason = null
                        )
                    )
                },
                onAddSignatureClick = {
                    state.value = state.value.copy(
                        checkInRequest = state.value.checkInRequest.copy(
                            signature = "something",
                            noSignatureReason = null
                        )
                    )
                },
                onNoSignatureReasonChange = {
                    state.value = state.value.copy(
                        checkInRequest = state.value.checkInRequest.copy(
                            noSignatureReason = it?.key
                        )
                    )
                }
            )
        }
    }
}
