package com.rendalix.fragments.childseats.in_warehouse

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
 * Screen state for a seat in the warehouse. canMove starts false and infoModel starts null until
 * data is set. photoSession has no default, so every caller must pass one.
 */
data class InWarehouseState(
    val canMove: Boolean = false,
    val infoModel: ChildSeatInfoModel? = null,
    val photoSession: PhotoSession
) {
    companion object {
        /**
         * Built lazily, so the sample response and its conversion run once on first access, and
         * every reader gets that same instance.
         */
        val mocked by lazy {
            // The five trailing booleans bind by position, so reordering the ChildSeatResponse
            // constructor parameters would silently change which flags are set.
            InWarehouseState(
                infoModel = ChildSeatResponse(
                    id = 98765,
                    barcode = "XYZ987",
                    direction = "front-facing",
                    model = ChildSeatModel(
                        id = 123,
                        name = "SafeSeat",
                    ),
                    manufacturer = "CompanyABC",
                    assetId = null,
                    status = ChildSeatStatus.IN_WAREHOUSE,
                    location = "LocationABC",
                    checkDate = "2024-02-12T11:00:00",
                    options = Options(
                        site = listOf(
                            Site(
                                1,
                                "Site1",
                                client = listOf(
                                    Client(clientId = 1, clientName = "Client1"),
                                    Client(clientId = 2, clientName = "Client2")
                                )
                            ),
                            Site(
                                2,
                                "Site2",
                                client = listOf(
                                    Client(clientId = 3, clientName = "Client3"),
                                    Client(clientId = 4, clientName = "Client4")
                                )
                            )
                        ),
                        cleaningCode = listOf(
                            CleaningCode(id = 1, name = "Code1"),
                            CleaningCode(id = 2, name = "Code2")
                        )
                    ),
                    false,
                    true,
                    false,
                    false,
                    false
                ).toChildSeatInfoModel(),
                photoSession = PhotoSession.empty
            )
        }
    }
}
