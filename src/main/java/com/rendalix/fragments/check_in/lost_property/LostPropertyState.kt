/*
 * Bundles id-name items, a flag for the new-item sheet, a form and a photo session into one
 * immutable value; only photoSession has no default, so every construction must pass it.
 */
package com.rendalix.fragments.check_in.lost_property

import androidx.compose.runtime.Stable
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.IdNameEntity

@Stable
data class LostPropertyState(
    val properties: List<IdNameEntity> = emptyList(),
    val isNewPropertySheetOpen: Boolean = false,
    val form: LostPropertyForm = LostPropertyForm(),
    val photoSession: PhotoSession,
) {
    companion object {
        /**
         * Built on first access, then reused: three items with ids 0 to 2 and an empty photo
         * session.
         */
        val mocked: LostPropertyState by lazy {
            LostPropertyState(
                properties = listOf(
                    IdNameEntity(0, "Item1"),
                    IdNameEntity(1, "Item2"),
                    IdNameEntity(2, "Item3"),
                ),
                photoSession = PhotoSession.empty
            )
        }
    }
}
