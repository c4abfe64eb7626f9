/*
 * Holds the state of the in-warehouse form: a note section plus required site and client
 * selectors, where the client choices depend on the chosen site. initForm fills both selectors
 * from a response's site options, and each later site change refills the client list and picks a
 * client again. Validation fails on either selector while its value is null.
 */
package com.rendalix.fragments.childseats.in_warehouse

import androidx.compose.runtime.Stable
import com.rendalix.R
import com.rendalix.fragments.services.park.NoteSectionState
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.Client
import com.rendalix.repositories.api.response.childseat.Site
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.toDisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.core.Form
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.dsl.validator
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.requiredNotNull

@Stable
class InWarehouseForm : Form() {
    val noteSectionState = NoteSectionState("")

    val clientSelector = SelectorValidatableState<Client?, DisplayText>(
        null,
        validator = validator { validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull)) },
        initialValues = emptyList(),
        label = DisplayText.from(R.string.client),
        valueMapper = { it?.name?.toDisplayText().orEmpty() }
    )

    val siteSelector = SelectorValidatableState<Site?, DisplayText>(
        null,
        validator = validator { validate(Validators.requiredNotNull(InputValidationErrorTexts.requiredNotNull)) },
        initialValues = emptyList(),
        onValueChange = {
            val clients = it?.clients ?: emptyList()
            clientSelector.setValues(clients)
            clientSelector.value = getPreselectedClient(clients, null)
        },
        label = DisplayText.from(R.string.site),
        valueMapper = { it?.name?.toDisplayText().orEmpty() }
    )

    override val validatables: Iterable<Validatable<*, *>> = setOf(
        noteSectionState,
        clientSelector,
        siteSelector
    )

    fun initForm(response: ChildSeatResponse?, randomId: Int) {
        val options = response?.options
        // A null response or null options both give an empty site list.
        val sites = (if (response == null || options == null) null else options.sites) ?: emptyList()
        val preselectedSite = getPreselectedSite(sites = sites, randomId = randomId)
        val clients = preselectedSite?.clients ?: emptyList()
        val preselectedClient = getPreselectedClient(clients, response)

        siteSelector.setValues(sites)
        siteSelector.value = preselectedSite
        // The client selector is set after the site selector, so it ends up with the preselected
        // site's clients and the client matched from the response.
        clientSelector.setValues(clients)
        clientSelector.value = preselectedClient
    }

    /**
     * A single client is chosen whatever the response says. Otherwise the client whose name equals
     * response.client is chosen, or null: clients A and B with response.client "B" give B.
     */
    fun getPreselectedClient(clients: List<Client>, response: ChildSeatResponse?): Client? =
        if (clients.size == 1) {
            clients.first()
        } else {
            clients.find { client -> response?.client == client.name }
        }

    /**
     * Sites with ids 3 and 7 and randomId 7 give the second site, and an empty list gives null.
     */
    fun getPreselectedSite(sites: List<Site>, randomId: Int): Site? =
        if (sites.size == 1) {
            sites.first()
        } else {
            sites.find { site -> site.id == randomId }
        }

}
