/*
 * Immutable screen state built around a photo session, with note, selection, sheet and permission
 * flags, an optional info model and a list of cleaning codes. A companion object supplies a lazily
 * built sample instance whose info model comes from a fixed ChildSeatResponse passed through
 * toChildSeatInfoModel.
 */
package com.rendalix.fragments.childseats.maintenance

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.fragments.childseats.ChildSeatInfoModel
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.repositories.api.response.childseat.CleaningCode
import com.rendalix.repositories.api.response.childseat.Client
import com.rendalix.repositories.api.response.childseat.Options
import com.rendalix.repositories.api.response.childseat.Site

/**
 * Only photoSession lacks a default, so every other field starts false, empty or null. selectedIds
 * is a Set, so adding an id twice keeps it once.
 */
data class MaintenanceState(
    val photoSession: PhotoSession,
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val selectedIds: Set<Int> = emptySet(),
    val isRemoveSheetOpen: Boolean = false,
    val canPutOnStock: Boolean = false,
    val canForceRent: Boolean = false,
    val canRemove: Boolean = false,
    val infoModel: ChildSeatInfoModel? = null,
    val cleaningCodes: List<CleaningCode> = listOf()
) {

    companion object {

        /**
         * lazy builds the sample on first access and returns that same instance afterwards.
         */
        val mocked by lazy {
            // Only photoSession and infoModel are set here, so all flags stay false and
            // cleaningCodes stays empty, even though the response options list two cleaning codes.
            MaintenanceState(
                photoSession = PhotoSession.empty,
                infoModel = ChildSeatResponse(
                    id = 98765,
                    pid = "XYZ987",
                    type = "front-facing",
                    model = ChildSeatModel(id = 123, name = "SafeSeat"),
                    client = "CompanyABC",
                    ran = null,
                    status = ChildSeatStatus.MAINTENANCE,
                    site = "LocationABC",
                    lastUpdate = "2021-07-21T09:51:26.131518Z",
                    options = Options(
                        sites = listOf(
                            Site(1, "Site1", listOf(Client(1, "Client1"), Client(2, "Client2"))),
                            Site(2, "Site2", listOf(Client(3, "Client3"), Client(4, "Client4"))),
                        ),
                        listOf(
                            CleaningCode(1, "Code1"),
                            CleaningCode(2, "Code2"),
                        )
                    ),
                    false,
                    true,
                    false,
                    false,
                    false,
                ).toChildSeatInfoModel(),
            )
        }
    }
}
