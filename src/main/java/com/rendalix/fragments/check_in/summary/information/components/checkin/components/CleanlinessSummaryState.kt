/*
 * Turns cleanliness check-in data into an immutable summary for display, built either from a
 * pending request resolved against the check-in settings or from a stored cleanliness response.
 * Both constructors fill the same fields, and dataMap converts them lazily into ordered
 * label-to-value pairs for the UI.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable
import com.rendalix.R
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.Cleanliness
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.toDisplayText

@Immutable
data class CleanlinessSummaryState(
    val inside: Int?,
    val outside: Int?,
    val specialCleaning: Boolean?,
    val cleaningCodes: List<String>,
    val snow: Boolean?,
    val rain: Boolean?,
    val photos: List<Photo>
) {

    /**
     * A request without cleanliness data yields null levels and flags and an empty code list; if
     * the settings have no code list, every selected id is dropped.
     */
    constructor(checkInSettings: CheckInSettings, checkInRequest: CheckInRequest) : this(
        inside = checkInRequest.cleanliness?.inside,
        outside = checkInRequest.cleanliness?.outside,
        specialCleaning = checkInRequest.cleanliness?.specialCleaning,
        // Resolve the selected code ids to their names, skipping unknown ids
        cleaningCodes = checkInRequest.cleanliness?.cleaningCodes.orEmpty().mapNotNull { code ->
            checkInSettings.cleanliness.codes
                ?.find { it.id == code }
                ?.name
        },
        snow = checkInRequest.cleanliness?.snow,
        rain = checkInRequest.cleanliness?.rain,
        photos = checkInRequest.photos[PhotoKey.CLEANLINESS.key].orEmpty().map {
            // Photos come only from the cleanliness key of the request's photo map; a missing key
            // gives an empty list, and each stored path becomes a local URL.
            Photo(localUrl = it)
        },
    )

    /**
     * Here the items are taken as already readable names, and null photos become an empty list.
     */
    constructor(cleanliness: Cleanliness) : this(
        inside = cleanliness.inside,
        outside = cleanliness.outside,
        specialCleaning = cleanliness.specialCleaning,
        cleaningCodes = cleanliness.items,
        snow = cleanliness.snow,
        rain = cleanliness.rain,
        photos = cleanliness.photos.orEmpty().map { it.toPhoto() },
    )

    // Levels 0, 1 and 2 are shown as low, medium and high; anything else as an empty value
    val dataMap: Map<DisplayText, DisplayText> by lazy {
        // Built once on first access; buildMap keeps insertion order, so rows appear as interior,
        // exterior, rain, snow, then cleaning type, and the first four are always present even
        // when their value is empty.
        buildMap {
            put(
                DisplayText.from(R.string.interior),
                when (inside) {
                    0 -> DisplayText.from(R.string.low)
                    1 -> DisplayText.from(R.string.medium)
                    2 -> DisplayText.from(R.string.high)
                    else -> "".toDisplayText()
                }
            )

            put(
                DisplayText.from(R.string.exterior),
                when (outside) {
                    0 -> DisplayText.from(R.string.low)
                    1 -> DisplayText.from(R.string.medium)
                    2 -> DisplayText.from(R.string.high)
                    else -> "".toDisplayText()
                }
            )

            // A null flag, meaning no answer was given, shows as an empty value rather than as no.
            put(
                DisplayText.from(R.string.cleanliness_rain),
                when (rain) {
                    true -> DisplayText.from(R.string.yes)
                    false -> DisplayText.from(R.string.no)
                    else -> "".toDisplayText()
                }
            )

            put(
                DisplayText.from(R.string.cleanliness_snow),
                when (snow) {
                    true -> DisplayText.from(R.string.yes)
                    false -> DisplayText.from(R.string.no)
                    else -> "".toDisplayText()
                }
            )

            // Codes ["A", "B"] become "A\nB" and show as one multi-line value; an empty list, or
            // one holding only blank names, gives a blank string and the row is left out.
            val cleaningCodes = cleaningCodes.joinToString("\n")
            if (cleaningCodes.isNotBlank()) {
                put(
                    DisplayText.from(R.string.cleaning_type),
                    cleaningCodes.toDisplayText()
                )
            }
        }
    }
}
