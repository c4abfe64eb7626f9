/*
 * Holds the immutable screen state for putting a rented child seat into forced maintenance: the
 * note toggle and text, the set of chosen cleaning-code ids, the seat's display model and the
 * cleaning codes on offer. Every field except photoSession has a default, so a state can be
 * created from just a photo session and then changed through copy. The companion offers a fixed
 * sample state built from a hand-written seat response.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance

import androidx.compose.runtime.internal.StabilityInferred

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
 * selectedIds is a Set, so marking the same cleaning code twice still leaves a single entry.
 */
@StabilityInferred(parameters = 0)
data class RentedForceMaintenanceState(
  val noteChecked: Boolean = false,
  val noteText: String = "",
  val selectedIds: Set<Int> = setOf(),
  val infoModel: ChildSeatInfoModel? = null,
  val cleaningCodes: List<CleaningCode> = listOf(),
  val photoSession: PhotoSession
) {
  companion object {
    /**
     * by lazy builds the sample once, on first read, and hands back that same instance afterwards.
     */
    val mocked by lazy {
      // Only infoModel is derived from the response; cleaningCodes keeps its empty default even
      // though the response lists two codes.
      RentedForceMaintenanceState(
        infoModel = ChildSeatResponse(
          98765L,
          "XYZ987",
          "front-facing",
          ChildSeatModel(
            id = 123,
            name = "SafeSeat"
          ),
          "CompanyABC",
          null,
          ChildSeatStatus.RENTED_FORCE_MAINTENANCE,
          "LocationABC",
          "2021-07-21T09:51:26.131518Z",
          Options(
            sites = listOf(
              Site(
                id = 1,
                name = "Site1",
                clients = listOf(
                  Client(id = 1, name = "Client1"),
                  Client(id = 2, name = "Client2")
                )
              ),
              Site(
                id = 2,
                name = "Site2",
                clients = listOf(
                  Client(id = 3, name = "Client3"),
                  Client(id = 4, name = "Client4")
                )
              )
            ),
            cleaningCodes = listOf(
              CleaningCode(
                id = 1,
                name = "Code1"
              ),
              CleaningCode(
                id = 2,
                name = "Code2"
              )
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
