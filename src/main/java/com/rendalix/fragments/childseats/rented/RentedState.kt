/*
 * Holds the immutable UI state of the rented child-seat screen, plus a sample instance. Only
 * photoSession is required, and every other field defaults to false, an empty string or null, so a
 * fresh state has no note, no after-hours mark, both action flags off and no seat info. Because it
 * is a data class of vals, each change means building a new instance, for example with copy. The
 * companion's mocked value builds a fixed ChildSeatResponse from literal values and converts it
 * through toChildSeatInfoModel, giving a filled-in state.
 */
package com.rendalix.fragments.childseats.rented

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
 * canFinishRent and canForceMaintain both start false and stay so unless a caller passes true.
 * infoModel stays null until a caller provides a converted seat model.
 */
data class RentedState(

    val photoSession: PhotoSession,

    val noteChecked: Boolean = false,

    val noteText: String = "",

    val returnedAfterHoursChecked: Boolean = false,

    val canFinishRent: Boolean = false,

    val canForceMaintain: Boolean = false,

    val infoModel: ChildSeatInfoModel? = null
) {

    companion object {
        /**
         * The lazy delegate builds this on first access and then reuses it, so the sample response
         * and its conversion run at most once.
         */
        val mocked by lazy {
            // Uses PhotoSession.empty and leaves the note and flag fields at their defaults,
            // filling only infoModel. The positional arguments give status RENTED, one seat model,
            // two sites with two clients each, and two cleaning codes. The five trailing booleans
            // depend on ChildSeatResponse's parameter order.
            RentedState(
                photoSession = PhotoSession.empty,
                infoModel = ChildSeatResponse(
                    98765L,
                    "XYZ987",
                    "front-facing",
                    ChildSeatModel(
                        123,
                        "SafeSeat"
                    ),
                    "CompanyABC",
                    null,
                    ChildSeatStatus.RENTED,
                    "LocationABC",
                    "2021-07-21T09:51:26.131518Z",
                    Options(
                        listOf(
                            Site(
                                1,
                                "Site1",
                                listOf(
                                    Client(
                                        1,
                                        "Client1"
                                    ),
                                    Client(
                                        2,
                                        "Client2"
                                    ),
                                )
                            ),
                            Site(
                                2,
                                "Site2",
                                listOf(
                                    Client(
                                        3,
                                        "Client3"
                                    ),
                                    Client(
                                        4,
                                        "Client4"
                                    ),
                                )
                            )
                        ),
                        listOf(
                            CleaningCode(
                                1,
                                "Code1"
                            ),
                            CleaningCode(
                                2,
                                "Code2"
                            )
                        )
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
