/*
 * Holds the state of a child seat screen with three values: whether it can move, the optional seat
 * details and a photo session. The companion object lazily builds one fixed sample of that state.
 * The sample fills a ChildSeatResponse, turns it into the details model through
 * toChildSeatInfoModel, and pairs it with an empty photo session.
 */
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
 * Only photoSession has no default, so a fresh state starts with canMove false and no details.
 * Being a data class, it can be updated through copy().
 */
data class InWarehouseState(
    val canMove: Boolean = false,
    val infoModel: ChildSeatInfoModel? = null,
    val photoSession: PhotoSession
) {
    companion object {
        /**
         * Kotlin's lazy builds this value on first access and then returns that same instance. Its
         * default mode synchronizes that first build.
         */
        val mocked by lazy {
            // canMove keeps its default of false here. The response has status IN_WAREHOUSE, two
            // sites with two clients each and two cleaning codes. It ends with five booleans
            // passed by position.
            InWarehouseState(
                infoModel = ChildSeatResponse(
                    id = 98765,
                    pid = "XYZ987",
                    type = "front-facing",
                    model = ChildSeatModel(
                        id = 123,
                        name = "SafeSeat",
                    ),
                    client = null,
                    ran = null,
                    status = ChildSeatStatus.IN_WAREHOUSE,
                    site = "LocationABC",
                    lastUpdate = "2024-02-12T11:00:00",
                    options = Options(
                        sites = listOf(
                            Site(
                                1,
                                "Site1",
                                clients = listOf(
                                    Client(id = 1, name = "Client1"),
                                    Client(id = 2, name = "Client2")
                                )
                            ),
                            Site(
                                2,
                                "Site2",
                                clients = listOf(
                                    Client(id = 3, name = "Client3"),
                                    Client(id = 4, name = "Client4")
                                )
                            )
                        ),
                        cleaningCodes = listOf(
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
