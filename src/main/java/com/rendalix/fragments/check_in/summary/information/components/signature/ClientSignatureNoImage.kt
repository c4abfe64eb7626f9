/*
 * Renders the client signature step when no signature image exists. It shows a dashed, clickable
 * placeholder for adding a signature, followed by a checkbox that reveals radio options explaining
 * why there is no signature. The chosen reason is hoisted: it arrives as a parameter, and every
 * change goes out through onNoSignatureReasonChange, so the caller must pass the new value back
 * for the selection to show. The only local state is the checkbox's checked flag. A separate
 * read-only composable shows the "no client signature" label and, when a reason exists, its
 * display text.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.RadioButton
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.repositories.api.request.CheckInRequest.NoSignatureReason
import com.rendalix.test.form_lib.getString

@Composable
fun ClientSignatureNoImage(
    onAddSignatureClick: () -> Unit,
    onNoSignatureReasonChange: (NoSignatureReason?) -> Unit,
    reason: NoSignatureReason?
) {
    // animateContentSize lets the column's height change smoothly when the reason panel below
    // appears or disappears.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClientSignatureNoImagePlaceholder(onAddSignatureClick)
        NoSignatureReasonSelection(onNoSignatureReasonChange, reason)
    }
}

@Composable
fun ClientSignatureNoImagePlaceholder(onClick: () -> Unit) {
    // The box's height follows its width through signatureRatio, so the placeholder keeps the
    // proportions given by that value.
    Box(
        modifier = Modifier
            .aspectRatio(signatureRatio)
            // Dashed rounded outline marking the empty signature area
            .drawBehind {
                // The stroke width and the dash lengths are raw pixel floats, not dp, so the line
                // looks thinner on denser screens. The dash pattern alternates 15 px drawn with 15
                // px gap, and only the corner radius is converted from 6dp.
                drawRoundRect(
                    color = AppColors.grey2,
                    cornerRadius = CornerRadius(6.dp.toPx()),
                    style = Stroke(
                        width = 5f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 15f))
                    )
                )
            }
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The icon gets a null content description because the text beneath it already gives
            // the accessible label.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.signature),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(color = AppColors.green100)
            )
            Text(
                text = stringResource(R.string.add_signature),
                modifier = Modifier.padding(top = 12.dp),
                style = LocalTextStyle.current.merge(body3TextStyle().copy(color = AppColors.green100))
            )
        }
    }
}

/**
 * Display-only counterpart used when the reason can no longer be edited.
 */
@Composable
fun ClientSignatureNoImageReadOnly(reason: NoSignatureReason?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The string is capitalized with the current locale list so that the first letter follows
        // locale-specific case rules.
        Text(
            text = stringResource(R.string.no_client_signature).capitalize(LocaleList.current),
            color = AppColors.grey3,
            fontWeight = FontWeight.SemiBold,
            style = LocalTextStyle.current.merge(body4TextStyle())
        )
        // Without a reason, only the heading line is shown.
        if (reason != null) {
            Text(
                text = reason.toDisplayText().getString().capitalize(LocaleList.current),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.grey4,
                fontWeight = FontWeight.SemiBold,
                style = LocalTextStyle.current.merge(body3TextStyle())
            )
        }
    }
}

/**
 * The ColumnScope receiver means this must be called inside a Column, as ClientSignatureNoImage
 * does.
 */
@Composable
fun ColumnScope.NoSignatureReasonSelection(
    onNoSignatureReasonChange: (NoSignatureReason?) -> Unit,
    noSignatureReason: NoSignatureReason?
) {
    // remember computes the initial value only on the first composition. If noSignatureReason
    // changes later, this flag is not reset: a reason set back to null from outside leaves the box
    // checked.
    var noClientSignatureCheckbox by remember { mutableStateOf(noSignatureReason != null) }
    CheckboxWithLabel(
        text = stringResource(R.string.no_client_signature),
        checked = noClientSignatureCheckbox,
        onCheckedChange = { checked: Boolean ->
        // Unchecking clears any previously chosen reason
        if (!checked) {
            // The cleared reason is sent before the local flag changes, so unchecking both empties
            // the selection and hides the panel.
            onNoSignatureReasonChange(null)
        }
        noClientSignatureCheckbox = checked
    })
    // The panel stays visible if either condition holds. For example, with the checkbox unchecked
    // but a reason of CUSTOMER_NOT_PRESENT passed in, the options still show.
    AnimatedVisibility(visible = noClientSignatureCheckbox || noSignatureReason != null) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, AppColors.grey1, RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // mapOf keeps insertion order, so the options appear as listed here, with each reason
            // paired with its display text.
            mapOf(
                NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN to NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN.toDisplayText(),
                NoSignatureReason.CUSTOMER_NOT_PRESENT to NoSignatureReason.CUSTOMER_NOT_PRESENT.toDisplayText()
            ).let { reasons ->
                Column(
                    modifier = Modifier.selectableGroup(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An option is selected only when its key equals the incoming reason. Clicking
                    // only calls the callback and does not set any selection locally.
                    reasons.entries.forEachIndexed { i, r ->
                        RadioButton(
                            modifier = Modifier.padding(16.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppColors.green100,
                                unselectedColor = AppColors.grey2
                            ),
                            selected = r.key == noSignatureReason,
                            onClick = { onNoSignatureReasonChange(r.key) }
                        ) {
                            Text(
                                text = r.value.getString(),
                                modifier = Modifier.padding(start = 8.dp),
                                color = LocalContentColor.current,
                                style = LocalTextStyle.current.merge(body3TextStyle())
                            )
                        }
                        // Dividers go only between entries. With two reasons, index 0 gets a
                        // divider and index 1 (size − 1) does not.
                        if (i != reasons.entries.size - 1) {
                            DefaultDivider(12.dp)
                        }
                    }
                }
            }
        }
    }
}
