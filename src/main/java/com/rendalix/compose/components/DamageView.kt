/*
 * Renders one damage entry from a DamageWrapper as a header row and an optional row of badges. The
 * header shows the icon, the formatted creation time and the part, type and severity names, plus
 * caller-supplied content at the far end. The note and photo count are read from the wrapped
 * Damage by its concrete type, remembered per wrapper, and decide which badges appear. A preview
 * composable shows the layout with mocked data.
 */
package com.rendalix.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body2TextStyle
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.repositories.api.damage.Damage
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.utils.DateTimeParser
import com.rendalix.utils.DateTimePattern
import java.time.Instant

@Composable
fun <T : Damage> DamageView(
    damageWrapper: DamageWrapper<T>,
    @DrawableRes iconRes: Int,
    content: (@Composable () -> Unit)? = null,
) {

    // remember keeps one DateTimeParser across recompositions; it is used only to format
    // createdAt.
    val dateTimeParser = remember { DateTimeParser() }

    // Only DamageNewEntity and DamageOldEntity carry a note, so any other Damage subtype yields
    // null and gets no note badge; keyed on damageWrapper, this is recomputed only when a
    // non-equal wrapper arrives.
    val note = remember(damageWrapper) {
        when (val damage = damageWrapper.damage) {
            is DamageNewEntity -> damage.note
            is DamageOldEntity -> damage.note
            else -> null
        }
    }

    // Old entities may hold a null photo list, which counts as 0, and unknown subtypes also give
    // 0, so both hide the photo badge.
    val photoCount = remember(damageWrapper) {
        when (val damage = damageWrapper.damage) {
            is DamageNewEntity -> damage.photos.size
            is DamageOldEntity -> damage.photos?.size ?: 0
            else -> 0
        }
    }

    Column {
        // SpaceBetween pushes the optional content to the end opposite the icon and text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 28.dp box keeps the text column at the same offset whatever the icon's
                // own width; the icon has no content description.
                Box(
                    modifier = Modifier.width(28.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = null
                    )
                }
                Column(
                    modifier = Modifier.padding(vertical = 1.dp),
                ) {
                    Text(
                        text = dateTimeParser.parseDateTime(
                            value = damageWrapper.createdAt,
                            targetPattern = DateTimePattern.DATE_TIME
                        ),
                        style = body3TextStyle(),
                    )
                    SpacerHorizontal(2.dp)
                    // with(damageWrapper) lets the template read the names directly; the preview
                    // shows "Bumper Dent Minor".
                    with(damageWrapper) {
                        Text(
                            text = "$partName $typeName $severityName",
                            style = body2TextStyle(),
                        )
                    }
                }
            }
            // With the default null content nothing extra is drawn here.
            if (content != null) {
                SpacerVertical(8.dp)
                content()
            }
        }

        SpacerHorizontal(8.dp)

        // The whole badge row is skipped when there is neither a note nor any photo.
        if (note != null || photoCount > 0) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Uses the same 28.dp as the icon box.
                SpacerVertical(28.dp)
                if (note != null) {
                    Badge(title = stringResource(R.string.note))
                }
                // The 4.dp spacer is added only when both badges show, e.g. a note with 3 photos
                // gives the note badge, 4.dp, then a badge starting with "3".
                if (note != null && photoCount > 0) {
                    SpacerVertical(4.dp)
                }
                if (photoCount > 0) {
                    Badge(title = "$photoCount ${stringResource(R.string.photos)}")
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun DamageViewPreview() {
    // Instant.now() makes the preview show the current time each time it renders.
    DamageView(
        damageWrapper = DamageWrapper(
            damage = DamageNewEntity.mocked,
            pictogramId = null,
            partName = "Bumper",
            typeName = "Dent",
            severityName = "Minor",
            createdAt = Instant.now(),
        ),
        iconRes = R.drawable.mark_added,
        content = {
            Text(text = "Content")
        }
    )
}
