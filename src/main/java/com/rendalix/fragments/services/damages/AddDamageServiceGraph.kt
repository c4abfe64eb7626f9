/*
 * Runs a four-step damage-recording flow as a navigation graph: external, internal and technical
 * damages, then a summary. Each damage step reports its destination through onEnterScreen,
 * collects its own state flow from the view model and renders the shared DamageTabsContent. That
 * content gets a section key for adding damage, the next destination for its section button and a
 * fixed progress fraction.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.fragments.services.damages.components.DamageTabsContent
import com.rendalix.repositories.api.response.SectionKey

@Composable
fun AddDamageServiceGraph(
    navController: NavHostController,
    vm: AddDamageServiceViewModel,
    onAddDamageClick: (sectionKey: SectionKey) -> Unit,
    onDamageClick: (DamageListItemState) -> Unit,
    onEnterScreen: (DamageServiceNavDirections) -> Unit,
) {
    // Transitions are set to None, so switching steps shows no animation; the flow always starts
    // at external damages.
    NavHost(
        navController = navController,
        startDestination = DamageServiceNavDirections.ExternalDamages,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {

        // TAB 1: DAÑOS EXTERNOS
        composable<DamageServiceNavDirections.ExternalDamages> {
            // This call sits directly in the composable body, so it runs again whenever this
            // destination recomposes, not only on first entry.
            onEnterScreen(DamageServiceNavDirections.ExternalDamages)

            // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED,
            // so hidden steps do not keep their flows active.
            val state by vm.externalDamagesState.collectAsStateWithLifecycle()

            DamageTabsContent(
                currentState = state,
                onAddDamageButtonClick = { onAddDamageClick(SectionKey.Front) },
                onDamageClick = onDamageClick,
                onSectionButtonClick = {
                    navController.navigate(DamageServiceNavDirections.InternalDamages)
                },
                progress = { 0.25f }
            )
        }

        // TAB 2: DAÑOS INTERNOS
        composable<DamageServiceNavDirections.InternalDamages> {
            onEnterScreen(DamageServiceNavDirections.InternalDamages)

            val state by vm.internalDamagesState.collectAsStateWithLifecycle()

            DamageTabsContent(
                currentState = state,
                onAddDamageButtonClick = { onAddDamageClick(SectionKey.Internal) },
                onDamageClick = onDamageClick,
                onSectionButtonClick = {
                    navController.navigate(DamageServiceNavDirections.TechnicalDamages)
                },
                progress = { 0.5f }
            )
        }
        // TAB 3: DAÑOS TÉCNICOS
        composable<DamageServiceNavDirections.TechnicalDamages> {
            onEnterScreen(DamageServiceNavDirections.TechnicalDamages)

            val state by vm.technicalDamagesState.collectAsStateWithLifecycle()

            DamageTabsContent(
                currentState = state,
                onAddDamageButtonClick = { onAddDamageClick(SectionKey.Technical) },
                onDamageClick = onDamageClick,
                onSectionButtonClick = {
                    navController.navigate(DamageServiceNavDirections.SummaryDamages)
                },
                progress = { 0.75f }
            )
        }

        // TAB 4: RESUMEN
        composable<DamageServiceNavDirections.SummaryDamages> {
            onEnterScreen(DamageServiceNavDirections.SummaryDamages)

            // The summary collects no state here; it receives the whole view model and a callback
            // that calls finishService.
            DamageServiceSummaryScreen(vm, { vm.finishService(); }, onDamageClick)
        }
    }
}
