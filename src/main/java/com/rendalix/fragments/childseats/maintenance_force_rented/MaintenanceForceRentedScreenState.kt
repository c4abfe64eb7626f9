/*
 * Holds the immutable UI state of the maintenance force-rented child seat screen: a photo session,
 * the note toggle and its text, the rental agreement, location and date text fields, whether the
 * date picker dialog is open, and optional seat details. Because it is a data class, each change
 * produces a new instance via copy. The companion provides a fixed sample state built from a
 * hard-coded ChildSeatResponse converted with toChildSeatInfoModel.
 */
package com.rendalix.fragments.childseats.maintenance_force_rented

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
 * Only photoSession has no default and must always be supplied. Every text field starts empty,
 * both flags start false, and infoModel starts null, meaning no seat details are set.
 */
data class MaintenanceForceRentedScreenState(
    val photoSession: PhotoSession,
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val rentalAgreementText: String = "",
    val locationText: String = "",
    val dateText: String = "",
    val isDatePickerDialogOpen: Boolean = false,
    val infoModel: ChildSeatInfoModel? = null
) {
    companion object {
        /**
         * Kotlin's default lazy builds this once, synchronized, on first access, and every later
         * access returns the same instance.
         */
        val mocked: MaintenanceForceRentedScreenState by lazy {
            // Only photoSession and infoModel are set here, so all text fields keep their empty
            // defaults. This includes dateText, even though the response carries a timestamp
            // string. The response has status MAINTENANCE_FORCE_RENTED, two sites with two clients
            // each, and two cleaning codes.
            MaintenanceForceRentedScreenState(
                PhotoSession.mocked,
                infoModel = ChildSeatResponse(
                    98765,
                    "XYZ987",
                    "front-facing",
                    ChildSeatModel(
                        id = 123,
                        name = "SafeSeat"
                    ),
                    "CompanyABC",
                    null,
                    ChildSeatStatus.MAINTENANCE_FORCE_RENTED,
                    "LocationABC",
                    "2021-07-21T09:51:26.131518Z",
                    Options(
                        sites = listOf(
                            Site(
                                id = 1,
                                name = "Site1",
                                clients = listOf(
                                    Client(1, "Client1"),
                                    Client(2, "Client2")
                                )
                            ),
                            Site(
                                id = 2,
                                name = "Site2",
                                clients = listOf(
                                    Client(3, "Client3"),
                                    Client(4, "Client4")
                                )
                            )
                        ),
                        cleaningCodes = listOf(
                            CleaningCode(1, "Code1"),
                            CleaningCode(2, "Code2")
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
