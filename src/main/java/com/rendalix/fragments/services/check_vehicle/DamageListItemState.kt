/*
 * Builds display state for one row of a damage list from either of two damage entity shapes. Each
 * shape is reduced to an id, a creation time, header text, a marker type and a list of badge
 * texts. Both secondary constructors derive the badges the same way; they differ only in how the
 * note and photos are reached and whether the photo list may be null. The companion holds a fixed
 * four-item list, one item per marker type, built on first access.
 */
package com.rendalix.fragments.services.check_vehicle

import com.rendalix.R
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.views.damages.MarkerType
import java.time.Instant

data class DamageListItemState(
    val id: Int,
    val date: Instant?,
    val header: String,
    val markerType: MarkerType,
    val badges: List<DisplayText>
) {

    /**
     * Badges come from the old entity directly: a note badge when the note is non-blank, and a
     * photo-count badge when photos are non-null and non-empty. listOfNotNull drops the absent
     * ones, so a damage with 3 photos and a blank note yields one badge, the text "3 " joined with
     * the photos string.
     */
    constructor(damage: DamageOldEntity, markerType: MarkerType) : this(
        id = damage.id,
        date = damage.createdAt,
        header = damage.title(),
        markerType = markerType,
        badges = listOfNotNull(
            if (damage.note.isNullOrBlank().not()) DisplayText.from(R.string.note) else null,
            if (damage.photos.isNullOrEmpty().not()) DisplayText.from("${damage.photos?.size} ")
                .plus(DisplayText.from(R.string.photos)) else null
        )
    )

    /**
     * Here id, date and title come from the wrapper, while the note and the non-null photo list
     * sit on the wrapped entity; with no note and no photos the badge list is empty.
     */
    constructor(damage: DamageWrapper<DamageNewEntity>, markerType: MarkerType) : this(
        id = damage.id,
        date = damage.createdAt,
        header = damage.title(),
        markerType = markerType,
        badges = listOfNotNull(
            if (damage.damage.note.isNullOrBlank().not()) DisplayText.from(R.string.note) else null,
            if (damage.damage.photos.isEmpty().not()) DisplayText.from("${damage.damage.photos.size} ")
                .plus(DisplayText.from(R.string.photos)) else null
        )
    )

    companion object {
        // Lazy, so the list and its Instant.now() timestamps are fixed at first access and reused
        // afterwards.
        val mockedList: List<DamageListItemState> by lazy {
            listOf(
                DamageListItemState(
                    id = 1,
                    date = Instant.now(),
                    header = "Damageeee e e e  ",
                    markerType = MarkerType.Added,
                    badges = listOf(
                        DisplayText.from("1 photos"),
                        DisplayText.from(R.string.note),
                    )
                ),
                DamageListItemState(
                    id = 2,
                    date = Instant.now(),
                    header = "Damageeee e e e  ",
                    markerType = MarkerType.Accepted,
                    badges = listOf(
                        DisplayText.from("1 photos"),
                        DisplayText.from(R.string.note),
                    )
                ),
                DamageListItemState(
                    id = 3,
                    date = Instant.now(),
                    header = "Damageeee e e e  ",
                    markerType = MarkerType.Historical,
                    badges = listOf(
                        DisplayText.from("1 photos"),
                        DisplayText.from(R.string.note),
                    )
                ),
                DamageListItemState(
                    id = 4,
                    date = Instant.now(),
                    header = "Damageeee e e e  ",
                    markerType = MarkerType.Repaired,
                    badges = listOf(
                        DisplayText.from("1 photos"),
                        DisplayText.from(R.string.note),
                    )
                )
            )
        }
    }
}
