/*
 * Renders OnStockScreenContent in the Compose preview with fixed sample data and callbacks that do
 * nothing. A ChildSeatResponse in ON_STOCK status is turned into the state's info model through
 * toChildSeatInfoModel and paired with PhotoSession.empty, so the screen can be viewed with no
 * loaded seat and no photos.
 */
package com.rendalix.fragments.childseats.on_stock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.repositories.api.response.childseat.CleaningCode
import com.rendalix.repositories.api.response.childseat.Client
import com.rendalix.repositories.api.response.childseat.Options
import com.rendalix.repositories.api.response.childseat.Site

@Preview
@Composable
private fun OnStockScreenPreview() {
    // The sample options hold two sites with two clients each, plus two cleaning codes, so any
    // list in the content has more than one entry to show. Each remember keeps its empty callback
    // as the same instance across recompositions.
    OnStockScreenContent(
        state = OnStockState(
            infoModel = ChildSeatResponse(
                id = 98765L,
                pid = "XYZ987",
                type = "front-facing",
                model = ChildSeatModel(id = 123, name = "SafeSeat"),
                client = "CompanyABC",
                ran = null,
                status = ChildSeatStatus.ON_STOCK,
                site = "LocationABC",
                lastUpdate = "2021-07-21T09:51:26.131518Z",
                options = Options(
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
                        CleaningCode(id = 1, name = "Code1"),
                        CleaningCode(id = 2, name = "Code2")
                    )
                ),
                blocked = false,
                canContinue = true,
                canRemove = false,
                canForceMaintain = false,
                canForceRent = false
            ).toChildSeatInfoModel(),
            photoSession = PhotoSession.empty
        ),
        onClose = remember { {} },
        onEvent = remember { {} },
        onStartRent = remember { {} },
        onForceMaintain = remember { {} }
    )
}
