/*
 * Turns a ChildSeatInfoModel into labeled rows and shows them in a padded text grid inside a card.
 * The preview builds a sample response and converts it with toChildSeatInfoModel. Labels come from
 * string resources and act as map keys, so the grid receives label-to-value pairs in insertion
 * order.
 */
package com.rendalix.fragments.childseats

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.repositories.api.response.childseat.CleaningCode
import com.rendalix.repositories.api.response.childseat.Client
import com.rendalix.repositories.api.response.childseat.Options
import com.rendalix.repositories.api.response.childseat.Site
import com.rendalix.utils.DateTimeParser
import com.rendalix.utils.DateTimePattern

@Composable
fun ChildSeatInfoGrid(model: ChildSeatInfoModel?) {
    // Wrapped in remember so one parser instance survives recompositions instead of being rebuilt
    // on each one.
    val parser = remember { DateTimeParser() }

    // A null model renders nothing. The Id row shows pid, not id. A null model or site appears as
    // empty text, and lastUpdate is formatted with the DATE_TIME pattern.
    model?.let { childSeatInfoModel ->
        val data = mutableMapOf(
            stringResource(id = R.string.id) to childSeatInfoModel.pid.toString(),
            stringResource(id = R.string.last_update) to parser.parseDateTime(
                childSeatInfoModel.lastUpdate,
                DateTimePattern.DATE_TIME
            ),
            stringResource(id = R.string.type) to childSeatInfoModel.type,
            stringResource(id = R.string.model) to (childSeatInfoModel.model ?: ""),
            stringResource(id = R.string.site) to (childSeatInfoModel.site ?: "")
        )

        // Client is added only when present, so the row is left out rather than shown blank.
        // Because mutableMapOf keeps insertion order, it ends the grid. If two labels resolved to
        // the same text, the later put would replace the earlier value.
        childSeatInfoModel.client?.let {
            data[stringResource(id = R.string.client)] = it
        }

        DefaultCard(
            content = {
                GridTextComponent(
                    data = data,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
        )
    }
}

@Preview
@Composable
fun ChildSeatInfoGridPreview() {
    // The sample response has a RENTED_FORCE_MAINTENANCE status and nested site, client and
    // cleaning-code options. It is mapped to the display model before rendering.
    val model = ChildSeatResponse(
        98765L,
        "XYZ987",
        "front-facing",
        ChildSeatModel(123, "SafeSeat"),
        "CompanyABC",
        null,
        ChildSeatStatus.RENTED_FORCE_MAINTENANCE,
        "LocationABC",
        "2021-07-21T09:51:26.131518Z",
        Options(
            listOf(
                Site(
                    1,
                    "Site1",
                    listOf(
                        Client(1, "Client1"),
                        Client(2, "Client2")
                    )
                ),
                Site(
                    2,
                    "Site2",
                    listOf(
                        Client(3, "Client3"),
                        Client(4, "Client4")
                    )
                )
            ),
            listOf(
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

    ChildSeatInfoGrid(model)
}
