/*
 * Shows a site picker. The stateful entry point collects the view model's site list as Compose
 * state and wraps the view model's calls in remembered lambdas. It then hands plain data and
 * callbacks to a stateless content composable. The content sorts the sites by name, lists them in
 * a card with dividers between them, and shows a separate sign-out card. Choosing a site stores
 * its id in the view model before the navigation callback runs.
 */
package com.rendalix.fragments.select_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.Site

@Composable
fun SelectSiteScreen(vm: SelectSiteViewModel, siteChosenNavigationAction: () -> Unit) {
    // The list starts empty until the flow emits, so the first frame shows an empty sites card.
    val sites: List<Site> by vm.sites.collectAsState(emptyList())

    // Keyed on both the callback and the view model, so a new instance of either rebuilds the
    // lambda rather than keeping one that captured the old instance.
    val siteChosenAction = remember(siteChosenNavigationAction, vm) {
        { siteId: Int ->
            vm.setCurrentSiteId(siteId)
            siteChosenNavigationAction()
        }
    }

    val signOutAction = remember(vm) {
        // A bound method reference, remembered per view model instance.
        vm::logout
    }

    SelectSiteScreenContent(
        sites = sites,
        siteChosenAction = siteChosenAction,
        signOutAction = signOutAction
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectSiteScreenContent(
    sites: List<Site>,
    siteChosenAction: (Int) -> Unit,
    signOutAction: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.app_name)) })
        }
    ) {
        Column(
            Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Column(Modifier.padding(horizontal = 12.dp)) {
                SectionLabel(stringResource(R.string.available_sites))

                DefaultCard {
                    // Sorting is cached until the sites list changes; names C, A, B are shown as
                    // A, B, C.
                    val availableSites = remember(sites) {
                        sites.sortedBy { it.name }
                    }
                    availableSites.forEachIndexed { index, site ->
                        // Extra space above the first tile and below the last one
                        val modifier: Modifier = when (index) {
                            // With exactly one site, index 0 matches this first branch, so that
                            // single tile gets only top padding.
                            0 -> Modifier.padding(top = 4.dp)
                            sites.size - 1 -> Modifier.padding(bottom = 4.dp)
                            else -> Modifier
                        }

                        // Remembered per site and action, so each tile keeps the same click lambda
                        // across recompositions.
                        val onClick = remember(siteChosenAction, site) {
                            {
                                siteChosenAction(site.id)
                            }
                        }
                        ListTile(
                            site.name,
                            modifier = modifier,
                            onClick = onClick,
                            trailing = {
                                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                            }
                        )
                        // Dividers go only between tiles: three sites give two dividers, and one
                        // site gives none.
                        if (index < sites.size - 1) {
                            DefaultDivider(12.dp)
                        }
                    }
                }
                SpacerHorizontal(24.dp)
                DefaultCard {
                    // The resource text's first character is title-cased, so "sign out" is shown
                    // as "Sign out".
                    ListTile(
                        stringResource(R.string.sign_out).replaceFirstChar { it.titlecase() },
                        onClick = { signOutAction() },
                        style = TextStyle(color = AppColors.red100)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SelectSiteScreenPreview() {
    AppTheme {
        // With no sites, the first card renders empty above the sign-out card.
        SelectSiteScreenContent(emptyList(), {}, {})
    }
}
