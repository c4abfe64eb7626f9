/*
 * Shows a vehicle's recorded damages in a scaffold whose top bar holds a close button and, if a
 * licence plate is known, a licence badge. The view-model overload forwards its damagesState to
 * the state-driven overload. That overload shows an empty state when both the old and the repaired
 * damage lists are empty and otherwise renders CheckVehicleDamagesContent. The content builds a
 * single LazyColumn with an optional pictogram item, then one section for each non-empty damage
 * list, and passes onDamageClick into each section.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.EmptyState
import com.rendalix.compose.components.LicenseBadge
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlay
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlayState

@Composable
fun CheckVehicleDamagesScreen(
    vm: CheckVehicleViewModel,
    onDamageClick: (DamageListItemState) -> Unit,
    onClose: () -> Unit,
) {
    // The state overload takes onClose before onDamageClick, so the two callbacks are reordered
    // here. Their types differ (no argument versus a DamageListItemState argument), so a swap
    // would not compile.
    CheckVehicleDamagesScreen(vm.damagesState, onClose, onDamageClick)
}

@Composable
fun CheckVehicleDamagesScreen(
    state: CheckVehicleDamagesState,
    onClose: () -> Unit,
    onDamageClick: (DamageListItemState) -> Unit,
) {
    Scaffold(topBar = {
        DefaultTopAppBar(
            title = stringResource(R.string.damages),
            colors = whiteTopAppBarColors(),
            actions = {
                state.licensePlate
                    ?.let { LicenseBadge(it) }
                DefaultIconButton(
                    vectorResId = R.drawable.close,
                    onClick = onClose,
                )
            },
        )
    }) { paddingValues ->
        if (state.remoteOldDamages.isEmpty() && state.remoteRepairedDamages.isEmpty()) {
            // The empty state is chosen only when both lists are empty, even if pictogramState is
            // non-null. If just one list is empty, the content still renders with the pictogram
            // and the other list's section.
            EmptyState(
                R.string.no_data,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                painterRes = R.drawable.mark_repaired,
            )
        } else {
            CheckVehicleDamagesContent(state, onDamageClick, values = paddingValues)
        }
    }
}

@Composable
fun CheckVehicleDamagesContent(
    state: CheckVehicleDamagesState,
    onDamageClick: (DamageListItemState) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    val horizontalPadding = 12.dp

    // The caller's modifier is applied after fillMaxSize and before the scaffold padding. maxWidth
    // and maxHeight therefore measure the space left inside that padding.
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .then(modifier)
            .padding(values)
    ) {
        // The pictogram may take up to 80% of the available height
        val pictogramMaxSize = DpSize(maxWidth, maxHeight * 0.8f)
        // The builder lambda is remembered against the state, the computed size and the click
        // callback, so a change to any of them gives the LazyColumn a new builder. For a maxHeight
        // of 600dp, the pictogram is capped at 480dp tall.
        val content: LazyListScope.() -> Unit = remember(state, pictogramMaxSize, onDamageClick) {
            content@{
                state.pictogramState?.let {
                    // The fixed key gives the pictogram row a stable identity when the damage
                    // sections before or after it change.
                    item(
                        key = "pictogram",
                        contentType = { "pictogram" }
                    ) {
                        // animateContentSize animates the row's height when the pictogram's
                        // measured size changes. The white background covers the list's grey
                        // behind it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize()
                                .background(color = Color.White),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // sizeIn only sets upper bounds, so the pictogram can measure smaller
                            // than the 80% cap but never larger.
                            ExteriorPictogramWithMarkerOverlay(
                                model = it,
                                modifier = Modifier
                                    .sizeIn(
                                        maxWidth = pictogramMaxSize.width,
                                        maxHeight = pictogramMaxSize.height
                                    )
                            )
                        }
                    }
                }

                // Old damages always come before repaired damages in the list, and a section is
                // emitted only when its list has at least one entry.
                if (state.remoteOldDamages.isNotEmpty()) {
                    damagesSection(
                        damages = state.remoteOldDamages,
                        onDamageClick = onDamageClick,
                        label = DisplayText.from(R.string.damages),
                        horizontalPadding = horizontalPadding
                    )
                }
                if (state.remoteRepairedDamages.isNotEmpty()) {
                    damagesSection(
                        damages = state.remoteRepairedDamages,
                        onDamageClick = onDamageClick,
                        label = DisplayText.from(R.string.repaired_damages),
                        horizontalPadding = horizontalPadding
                    )
                }

                // This trailing item has no key or content, so the list falls back to an
                // index-based key for it.
                item { }
            }
        }

        // The grey background shows wherever the list's items do not cover it, including the space
        // below the last item.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.grey1),
            content = content
        )
    }
}

@PreviewSuperLongDevice
@Composable
private fun CheckVehicleDamagesScreenPreview() {
    AppTheme {

    }
}

@PreviewSuperLongDevice
@Composable
private fun CheckVehicleDamagesScreenPreview2() {
    AppTheme {

    }
}

@Preview
@Composable
private fun CheckVehicleDamagesScreenPreview3() {
    AppTheme {

    }
}
