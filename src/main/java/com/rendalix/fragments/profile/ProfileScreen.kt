/*
 * Builds the profile screen as a Scaffold. Its top bar shows the profile title and a back button
 * that calls backAction. Its body is a tabbed pager over the pages list, and the pager's content
 * lambda picks the info or activities screen by page id, passing in the view model the caller
 * supplied. The Scaffold padding is both applied and consumed, so children that pad for window
 * insets do not add the same insets again.
 */
package com.rendalix.fragments.profile

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.fragments.profile.activities.ProfileActivitiesScreen
import com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel
import com.rendalix.fragments.profile.information.ProfileInfoScreen
import com.rendalix.fragments.profile.information.ProfileInfoViewModel
import com.rendalix.fragments.services.damages.components.HorizontalPagerWithTabs
import com.rendalix.fragments.services.damages.components.Page
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

@Composable
fun ProfileScreen(
    infoVm: ProfileInfoViewModel,
    activitiesVm: ProfileActivitiesViewModel,
    backAction: () -> Unit
){
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.profile),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = backAction
                    )
                }
            )
        }
    ) { paddingValues ->
        HorizontalPagerWithTabs(
            pages = pages,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
        ) { page ->
            when(page.id) {
                // These ids must match the ids in pages; a page whose id has no branch here
                // renders nothing for its tab.
                0 -> {
                    ProfileInfoScreen(infoVm)
                }
                1 -> {
                    ProfileActivitiesScreen(activitiesVm)
                }
            }
        }
    }
}

/**
 * This is a shared top-level list, so its order sets the tab order. Each id selects a branch in
 * ProfileScreen's when.
 */
val pages = listOf(
    Page(0, DisplayText.from(com.rendalix.R.string.profile_tabs_0)),
    Page(1, DisplayText.from(com.rendalix.R.string.profile_tabs_1))
)
