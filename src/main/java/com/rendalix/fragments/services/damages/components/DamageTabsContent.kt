/*
 * Builds the damage screen frame: a scaffold with a progress bottom bar, a round add button and a
 * body. The body shows a loading screen until state is present, then a tab pager. The pager has a
 * visual tab only when the state carries a pictogram, and it always has a list tab. Each page's
 * content is chosen by the page id. User actions leave through the callbacks, and nothing here
 * changes the state.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.rendalix.R
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.theme.AppColors
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.fragments.services.damages.DamagesState
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.utils.rememberThrottledCallback
import com.rendalix.views.damages.PictogramWithMarkerState

/**
 * progress is handed on to the bottom bar as a function and is not read here.
 */
@Composable
fun DamageTabsContent(
    currentState: DamagesState<out PictogramWithMarkerState>?,
    onAddDamageButtonClick: () -> Unit,
    onDamageClick: (DamageListItemState) -> Unit,
    onSectionButtonClick: () -> Unit,
    progress: () -> Float
) {
    // The add button does not call onAddDamageButtonClick directly. It calls the callback built
    // from it by rememberThrottledCallback.
    Scaffold(
        bottomBar = {
            ActionProgressBottomBar(
                onClick = onSectionButtonClick,
                progress = progress
            )
        },
        floatingActionButton = {
            val callback = rememberThrottledCallback(action = onAddDamageButtonClick)
            FloatingActionButton(
                shape = CircleShape,
                onClick = callback,
                containerColor = colorResource(R.color.mark_new),
                contentColor = AppColors.white,
                content = { Icon(Icons.Default.Add, null) }
            )
        },
    ) { padding ->
        when {
            // A null state is shown as loading. The scaffold padding is not applied to the loading
            // screen; only the loaded content uses it.
            currentState == null -> {
                LoadingScreen()
            }

            else -> {
                DamageTabsScreenContent(currentState, padding, onDamageClick)
            }
        }
    }
}

@Composable
fun DamageTabsScreenContent(
    state: DamagesState<out PictogramWithMarkerState>,
    values: PaddingValues,
    onDamageClick: (DamageListItemState) -> Unit
) {
    // The page list is rebuilt only when state changes. For example, if pictogramState is null,
    // listOfNotNull drops the first entry, and only the list tab with id 2 remains.
    val pages = remember(state) {
        listOfNotNull(
            state.pictogramState?.let {
                Page(
                    id = 1,
                    name = DisplayText.from(R.string.exterior_damage_tabs_0)
                )
            },
            Page(
                id = 2,
                name = DisplayText.from(R.string.exterior_damage_tabs_1)
            ),
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPagerWithTabs(
            pages = pages
        ) { page ->
            when (page.id) {
                // Page 1 is listed only when pictogramState is non-null for this same state, so
                // the null check here mainly satisfies the nullable type.
                1 -> {
                    state.pictogramState?.let {
                        DamageVisualPage(it)
                    }
                }

                // No list state is passed, so the list page uses the state it remembers itself.
                2 -> {
                    DamageListPage(
                        state = state,
                        onDamageClick = onDamageClick,
                    )
                }
            }
        }
    }
}
