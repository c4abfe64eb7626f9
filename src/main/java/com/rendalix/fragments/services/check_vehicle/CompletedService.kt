/*
 * Describes one finished vehicle check service (its type, time, and optional photos, note and
 * bullet texts) and offers a lazily built sample list of them. Defaults let callers pass only
 * serviceType and date, where empty lists and a null note mean nothing extra to show.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Immutable
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.test.ServiceType
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import java.time.Instant

/**
 * This Compose annotation promises the value never changes after construction, so equal instances
 * can be skipped on recomposition. The lists passed in should therefore never be mutated
 * afterwards.
 */
@Immutable
data class CompletedService(
    val serviceType: ServiceType,
    val date: Instant,
    val photos: List<Photo> = emptyList(),
    val note: String? = null,
    val bulletList: List<DisplayText> = emptyList(),
){
    companion object{
        /**
         * Built once on first access and then reused, so every Instant.now() below is read at that
         * moment and never refreshes.
         */
        val mockedList by lazy {
            // The entries cover bare, note-only, bullets-only and all-fields cases. The first
            // bullet is a single multi-line text joined with newlines.
            listOf<CompletedService>(
                CompletedService(
                    serviceType = ServiceType.MOVEMENT,
                    date = Instant.now(),
                ),
                CompletedService(
                    serviceType = ServiceType.ADBLUE,
                    date = Instant.now(),
                    note = "Note"
                ),
                CompletedService(
                    serviceType = ServiceType.BUFFER,
                    date =  Instant.now(),
                    bulletList = listOf(
                        "\uD83D\uDE03\uD83D\uDC81 People\n" +
                                "•\uD83D\uDC3B\uD83C\uDF3B Animals\n" +
                                "•\uD83C\uDF54\uD83C\uDF79 Food\n" +
                                "•\uD83C\uDFB7⚽\uFE0F Activities\n" +
                                "•\uD83D\uDE98\uD83C\uDF07 Travel\n" +
                                "•\uD83D\uDCA1\uD83C\uDF89 Objects\n" +
                                "•\uD83D\uDC96\uD83D\uDD23 Symbols\n" +
                                "•\uD83C\uDF8C\uD83C\uDFF3\uFE0F\u200D\uD83C\uDF08 Flags",
                        "Bullet 2"
                    ).map { DisplayText.from(it) }
                ),
                CompletedService(
                    serviceType = ServiceType.SPECIAL,
                    date = Instant.now(),
                    photos = listOf(
                        Photo(remoteUrl = ""),
                    ),
                    note = "Note",
                    bulletList = listOf(
                        "Bullet 1",
                        "Bullet 2"
                    ).map { DisplayText.from(it) }
                ),
            )
        }
    }
}
