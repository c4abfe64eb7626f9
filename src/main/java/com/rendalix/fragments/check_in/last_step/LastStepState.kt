/*
 * Immutable UI state for the last check-in step: offered actions, ids of chosen ones, form values
 * and photo session, plus one sample instance.
 */
package com.rendalix.fragments.check_in.last_step

import androidx.compose.runtime.Stable
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.IdNameEntity

/**
 * Promises Compose the state is stable even though the actions list is a mutable ArrayList.
 */
@Stable
data class LastStepState(
    val actions: ArrayList<IdNameEntity> = arrayListOf(),
    val selectedIds: Set<Int> = setOf(),
    val form: LastStepForm = LastStepForm(),
    val photoSession: PhotoSession
) {
    companion object {
        /**
         * Built once on first access; selected ids 1 and 3 match two of the three sample actions.
         */
        val mocked by lazy {
            LastStepState(
                actions = arrayListOf(
                    IdNameEntity(1, "Action 1"),
                    IdNameEntity(2, "Action 2"),
                    IdNameEntity(3, "Action 3")
                ),
                selectedIds = setOf(1, 3),
                form = LastStepForm("Note", true),
                photoSession = PhotoSession.mocked
            )
        }
    }
}
