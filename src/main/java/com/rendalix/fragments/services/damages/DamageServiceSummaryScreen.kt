/*
 * Draws the damage summary step as a scaffold with a save button in the bottom bar and the damage
 * list in the body. The screen holds no state of its own: both the save button's enabled flag and
 * the list come from one read of the view model's summaryState. Saving calls onFinish, and tapping
 * a damage passes its item to onDamageClick.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rendalix.R
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.fragments.services.damages.components.ActionProgressBottomBar
import com.rendalix.fragments.services.damages.components.DamageListPage

@Composable
fun DamageServiceSummaryScreen(
    vm: AddDamageServiceViewModel,
    onFinish: () -> Unit,
    onDamageClick: (DamageListItemState) -> Unit
) {
    val state = vm.summaryState
    // The progress lambda always returns 1f, so the bottom bar shows full progress.
    Scaffold(
        bottomBar = {
            ActionProgressBottomBar(
                onClick = onFinish,
                progress = { 1f },
                enabled = state.isSaveEnabled,
                text = stringResource(R.string.save)
            )
        },
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            DamageListPage(
                state.damageState,
                onDamageClick = onDamageClick
            )
        }
    }
}
