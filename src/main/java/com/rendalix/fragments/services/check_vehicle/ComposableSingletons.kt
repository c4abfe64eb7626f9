/*
 * Holds composable lambdas, each a ready-made @Composable () -> Unit field of the nested object,
 * that render service cards with fixed sample values.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.rendalix.R
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.test.form_lib.toDisplayText
import java.time.LocalDateTime
import java.time.ZoneOffset

internal object ComposableSingletonsServiceCard {
    internal object ServiceCardKt {
        /**
         * Renders the upcoming variant with only a title and an icon; the icon is loaded from a
         * drawable resource at composition time.
         */
        internal val lambda_3: @Composable () -> Unit = {
            UpcomingServiceCard(
                title = "Title",
                icon = painterResource(id = R.drawable.ic_special_service_48)
            )
        }

        /**
         * The date is built as a local time and converted with UTC, so the resulting instant does
         * not shift with the device time zone.
         */
        internal val lambda_1: @Composable () -> Unit = {
            CompletedServiceCard(
                title = "Title",
                icon = painterResource(id = R.drawable.ic_special_service_48),
                date = LocalDateTime.of(2023, 1, 1, 1, 1, 11, 11).toInstant(ZoneOffset.UTC),
                photos = listOf(Photo(remoteUrl = "")),
                note = "Note",
                bulletList = listOf("Bullet 1", "Bullet 2").map { it.toDisplayText() }
            )
        }

        /**
         * Same as lambda_1 but passes no photos argument, so the completed card is shown without
         * photos.
         */
        internal val lambda_2: @Composable () -> Unit = {
            CompletedServiceCard(
                title = "Title",
                icon = painterResource(id = R.drawable.ic_special_service_48),
                date = LocalDateTime.of(2023, 1, 1, 1, 1, 11, 11).toInstant(ZoneOffset.UTC),
                note = "Note",
                bulletList = listOf("Bullet 1", "Bullet 2").map { it.toDisplayText() }
            )
        }
    }

}
