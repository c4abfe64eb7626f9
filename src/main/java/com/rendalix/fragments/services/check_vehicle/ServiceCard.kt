/*
 * Renders the cards that list a vehicle's completed and upcoming services in Jetpack Compose. The
 * overloads that take a service object read the title string and icon from the service type's
 * resource IDs, then pass them to the overloads that take plain parameters; the previews call
 * those plain overloads directly. A completed card always shows an icon, a title and a formatted
 * time, then adds a divider and up to three optional sections: a note, a bullet list and a photo
 * grid. Every bullet goes through formatBulletText before it is shown, and all sections share
 * horizontalPadding, so their left edges line up.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotosGridView
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.iconResId
import com.rendalix.test.titleResId
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.getString

import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/**
 * Horizontal inset used by the header row, note, bullet column and photo grid alike, so changing
 * it moves every section of a card together.
 */
val horizontalPadding = 12.dp

/**
 * Resources are read with stringResource and painterResource, so this must be called during
 * composition; date, photos, note and bulletList are passed through unchanged.
 */
@Composable
fun CompletedServiceCard(service: CompletedService, modifier: Modifier = Modifier) {
    CompletedServiceCard(
        modifier = modifier,
        title = stringResource(service.serviceType.titleResId),
        icon = painterResource(service.serviceType.iconResId),
        date = service.date,
        photos = service.photos,
        note = service.note,
        bulletList = service.bulletList
    )
}

/**
 * Takes no modifier, unlike the completed card, so callers cannot add padding or size to it.
 */
@Composable
fun UpcomingServiceCard(service: UpcomingService) {
    UpcomingServiceCard(
        title = stringResource(service.serviceType.titleResId),
        icon = painterResource(service.serviceType.iconResId)
    )
}

/**
 * Both the icon and the title are tinted grey2, while the completed card tints its icon green100
 * and its title grey4.
 */
@Composable
fun UpcomingServiceCard(title: String, icon: Painter) {
    DefaultCard {
        Row(
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = 12.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = icon,
                contentDescription = title,
                modifier = Modifier.size(16.dp),
                tint = AppColors.grey2,
            )
            SpacerVertical(12.dp)
            Text(
                text = title,
                style = body3TextStyle(
                    AppColors.grey2
                )
            )
        }
    }

}

/**
 * The header row is always drawn, and every optional section adds its own 12.dp top padding, so
 * each section that is present is spaced the same way from the one above it.
 */
@Composable
fun CompletedServiceCard(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter,
    date: Instant,
    photos: List<Photo> = emptyList(),
    note: String? = null,
    bulletList: List<DisplayText> = emptyList(),
) {
    DefaultCard(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = 4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 12.dp)
            ) {
                Icon(
                    painter = icon,
                    contentDescription = title,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.green100,
                )
                SpacerVertical(12.dp)
                Column {
                    Text(
                        text = title,
                        style = body3TextStyle(
                            AppColors.grey4
                        ),
                    )
                    // With no keys, remember builds the formatter once for this spot in the
                    // composition, reading the default locale and system zone at that moment;
                    // later changes to either are not picked up while the card stays composed.
                    val formatter = remember {
                        // The quotes around the comma make it literal text; the day has no leading
                        // zero, the month is an abbreviated name and the hour uses the 24-hour
                        // clock.
                        java.time.format.DateTimeFormatter
                            .ofPattern("d MMM yyyy',' HH:mm")
                            .withLocale(Locale.getDefault())
                            .withZone(ZoneId.systemDefault())
                    }
                    Text(
                        text = formatter.format(date),
                        style = body4TextStyle(
                            AppColors.grey3
                        ),
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }
            // The divider appears when at least one optional section has data; a note that is
            // non-null but blank still counts, so it yields a divider with no note text under it.
            if (!(note == null && bulletList.isEmpty() && photos.isEmpty())) {
                SpacerHorizontal(12.dp)
                DefaultDivider(12.dp)
            }
            // return@let leaves only this lambda, so a blank note is skipped while the bullet list
            // and photos below are still drawn.
            note?.let {
                if (it.isBlank()) {
                    return@let
                }
                Text(
                    text = it,
                    style = body3TextStyle(AppColors.grey3).copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 12.dp)
                )
            }
            // Bullets keep the order of the list, and each one is formatted by BulletRow.
            if (bulletList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 12.dp)
                ) {
                    bulletList.forEach { text ->
                        BulletRow(text)
                    }
                }
            }
            // Photos are laid out five to a row inside the shared horizontal inset.
            if (photos.isNotEmpty()) {
                PhotosGridView(
                    photos,
                    Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 12.dp),
                    columns = 5,
                )
            }
            // Bottom spacing that closes the card, added on top of the Column's 4.dp bottom
            // padding.
            SpacerHorizontal(12.dp)
        }
    }

}

/**
 * Top alignment keeps the bullet at the first line when the text wraps.
 */
@Composable
private fun BulletRow(text: DisplayText) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = formatBulletText(text),
            style = body3TextStyle(AppColors.grey3).copy(fontWeight = FontWeight.Medium),
        )
    }

}

@Preview
@Composable
fun CompletedServiceCardPreview() {
    AppTheme {
        CompletedServiceCard(
            title = "General check",
            icon = painterResource(R.drawable.ic_services_general_check),
            date = Instant.now(),
            photos = emptyList(),
            note = null,
            bulletList = emptyList()
        )
    }
}

/**
 * Fills the note and three bullets, two of them long, to show wrapping and the divider; photos
 * stay empty.
 */
@Preview
@Composable
fun CompletedServiceCardPreview2() {
    AppTheme {
        CompletedServiceCard(
            title = "General check",
            icon = painterResource(R.drawable.ic_services_general_check),
            date = Instant.now(),
            photos = emptyList(),
            note = "Auto repair shops and mechanics are trained to perform other services and inspect your vehicle systems is becoming a snap with Carwise!",
            bulletList = listOf(
                DisplayText.RawDisplayText("Auto repair shops and mechanics are trained to perform other services and inspect your vehicle systems is becoming a snap with Carwise!"),
                DisplayText.RawDisplayText("Auto repair shops and mechanics are trained to perform other"),
                DisplayText.RawDisplayText(
                    "Auto repair shops and mechanics are trained to perform other services and inspect your vehicle systems is becoming a snap with Carwise!"
                )
            )
        )
    }
}


/**
 * Passes the title by position and the icon by name, which resolves to the plain-parameter
 * overload.
 */
@Preview
@Composable
fun UpcomingServiceCardPreview() {
    AppTheme {
        UpcomingServiceCard(
            "General check",
            icon = painterResource(R.drawable.ic_services_general_check),
        )
    }
}

/**
 * Only the first character is changed: for example, "oil changed" becomes "• Oil changed", "ABS
 * check" stays "• ABS check", and an empty string gives just "• ".
 */
@Composable
private fun formatBulletText(text: DisplayText): String {
    val bullet = "• "
    val fullText = text.getString()
    val uppercase = if (fullText.isNotEmpty()) {
        val firstChar = fullText[0]
        // titlecase returns a String because some characters map to more than one character, so
        // the rest of the text is appended with substring(1) and not replaced by index.
        val uppercaseChar = if (firstChar.isLowerCase()) {
            firstChar.titlecase(Locale.getDefault())
        } else {
            firstChar.toString()
        }
        uppercaseChar + fullText.substring(1)
    } else {
        fullText
    }


    return "$bullet$uppercase"
}
