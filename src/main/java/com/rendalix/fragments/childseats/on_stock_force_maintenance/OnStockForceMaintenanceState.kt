/*
 * Holds the immutable screen state for forcing maintenance on an on-stock child seat: the photo
 * session, whether a note is enabled and its text, the chosen cleaning-code ids, the seat's info
 * model and the cleaning codes offered. Every field except the photo session has a default, so a
 * fresh state starts with no note, no selection and no seat data. A lazily built mocked instance
 * fills the info model from a sample response.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance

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
 * Each change produces a new instance through copy. selectedIds is a set, so adding an id that is
 * already there changes nothing.
 */
data class OnStockForceMaintenanceState(
    val photoSession: PhotoSession,
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val selectedIds: Set<Int> = setOf(),
    val infoModel: ChildSeatInfoModel? = null,
    val cleaningCodes: List<CleaningCode> = emptyList()
) {
    companion object {
        /**
         * Built on first access and then reused. Its cleaningCodes stay at the empty default,
         * while the sample options list two codes.
         */
        val mocked by lazy {
            // The sample response is converted with toChildSeatInfoModel, the same conversion
            // setChildSeatData applies to real data.
            OnStockForceMaintenanceState(
                photoSession = PhotoSession.empty,
                infoModel = ChildSeatResponse(
                    id = 98765L,
                    pid = "XYZ987",
                    type = "front-facing",
                    model = ChildSeatModel(id = 123, name = "SafeSeat"),
                    client = "CompanyABC",
                    ran = null,
                    status = ChildSeatStatus.ON_STOCK_FORCE_MAINTENANCE,
                    site = "LocationABC",
                    lastUpdate = "2021-07-21T09:51:26.131518Z",
                    options = Options(
                        listOf(
                            Site(1, "Site1", listOf(Client(1, "Client1"), Client(2, "Client2"))),
                            Site(2, "Site2", listOf(Client(3, "Client3"), Client(4, "Client4")))
                        ),
                        listOf(CleaningCode(1, "Code1"), CleaningCode(2, "Code2"))
                    ),
                    false,
                    true,
                    false,
                    false,
                    false
                ).toChildSeatInfoModel()
            )
        }
    }
}
