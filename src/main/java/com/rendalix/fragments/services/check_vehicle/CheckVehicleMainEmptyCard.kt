/*
 * Supplies a composable lambda, scoped to ColumnScope so it runs inside a column parent, that
 * fills a card with a padded empty-state message and a vehicle-check icon.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.EmptyState

// Card content shown when the check-in task is not available for the vehicle
internal object CheckVehicleMainEmptyCard {
    /**
     * JvmField publishes the lambda as a static field, so Java callers read it without a getter.
     */
    @JvmField
    val content: @Composable ColumnScope.() -> Unit = {
        EmptyState(
            stringResource(R.string.no_data),
            Modifier.padding(horizontal = 32.dp, vertical = 20.dp),
            stringResource(R.string.check_in_task_is_not_available_for_this_vehicle),
            painterResource(R.drawable.ic_check_vehicle)
        )
    }
}
