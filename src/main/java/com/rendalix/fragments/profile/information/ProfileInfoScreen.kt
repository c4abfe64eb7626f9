/*
 * Renders the profile information screen. A stateful entry point reads the view model's state and
 * passes plain values and callbacks to a stateless content composable, but shows nothing until
 * both the current user and the current site exist. Two saveable flags decide whether the roles
 * sheet or the sites sheet is shown. The content only sets these flags, and each sheet's dismiss
 * callback clears its own flag. Picking a site updates the view model, then shows a snackbar
 * through a host placed inside the screen.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.header2TextStyle
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.response.User
import com.rendalix.test.Site
import kotlinx.coroutines.launch

@Composable
fun ProfileInfoScreen(vm: ProfileInfoViewModel) {
	val state = vm.state
	val scope = rememberCoroutineScope()
	val snackState = remember { SnackbarHostState() }

	// rememberSaveable keeps which sheet is open across activity recreation, so a rotated device
	// reopens the same sheet.
	var isRolesSheetOpen by rememberSaveable { mutableStateOf(false) }
	var isSitesSheetOpen by rememberSaveable { mutableStateOf(false) }

	// The remember calls above run before this return, so they run on every composition whether
	// the data is ready or not. Until then, no Screen is emitted at all.
	if (state.currentUser == null || state.currentSite == null) return

	Screen(
		state.isLoading,
		vm::refresh,
		Modifier.fillMaxSize(),
		state.error,
		onClearErrorRequest = vm::clearError
	) {
		ProfileInfoScreenContent(
			state.currentUser,
			state.currentSite,
			state.sites,
			state.versionName,
			state.versionCode,
			vm::logout,
			{ isRolesSheetOpen = true },
			{ isSitesSheetOpen = true }
		)
		// The host sits inside the Screen content and is aligned to the bottom centre, so
		// snackbars float over the scrolling column.
		SnackbarHost(snackState, Modifier.padding(12.dp).align(Alignment.BottomCenter))
	}

	if (isRolesSheetOpen) RolesModalBottomSheet(
		scope, state.permissions, { isRolesSheetOpen = false }
	)

	if (isSitesSheetOpen) {
		// The text is resolved here during composition because stringResource is composable and
		// cannot be called from the coroutine launched on selection.
		val snack = stringResource(R.string.site_changed_successfully)
		// The last callback receives the chosen site's id, sets it as the current site, then
		// announces the change.
		SitesModalBottomSheet(state.currentSite, state.sites, { isSitesSheetOpen = false }, {
			vm.setCurrentSiteId(it)
			// showSnackbar suspends until the snackbar is dismissed, so it runs in the remembered
			// scope and the selection callback returns at once.
			scope.launch { snackState.showSnackbar(snack) }
		})
	}
}

@Composable
fun ProfileInfoScreenContent(
	user: User,
	currentSite: Site,
	sites: List<Site>,
	versionName: String,
	versionCode: Int,
	signOutAction: () -> Unit,
	showRolesSheetAction: () -> Unit,
	showSitesSheetAction: () -> Unit,
) {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = 12.dp)
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Column(
			modifier = Modifier
				.padding(vertical = 32.dp)
				.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The ID label is uppercased and joined to the numeric id with a single space.
			Text(stringResource(R.string.id).uppercase() + " " + user.id, style = header2TextStyle())
			Text("${user.firstName} ${user.lastName}", style = headerTextStyle())
		}

		DefaultCard {
			ListTile(
				stringResource(R.string.site),
				Modifier.padding(top = 4.dp),
				onClick = showSitesSheetAction
			) {
				Text(currentSite.name, style = body3TextStyle())
				// The arrow is drawn only when there is more than one site, as with the four sites
				// in the preview. With a single site, only the name shows, but the tile stays
				// clickable.
				if (sites.count() > 1) Image(
					ImageVector.vectorResource(R.drawable.arrow_right),
					null
				)
			}
			DefaultDivider(12.dp)
			ListTile(
				stringResource(R.string.role),
				Modifier.padding(bottom = 4.dp),
				onClick = showRolesSheetAction
			) {
				// The role row shows how many permissions the current site has, not their names.
				// In the preview that count is every Permission entry.
				Text(currentSite.permissions.size.toString(), style = body3TextStyle())
				Image(
					ImageVector.vectorResource(R.drawable.arrow_right),
					null
				)
			}
		}
		SectionLabel(stringResource(R.string.scan_methods))
		DefaultCard {
			ManualSelectionTile()
		}
		SpacerHorizontal(24.dp)
		DefaultCard {
			ListTile(
				stringResource(R.string.sign_out).capitalize(LocaleList.current),
				style = TextStyle(AppColors.red100),
				onClick = signOutAction
			)
		}
		SpacerHorizontal(4.dp)
		// The version resource is formatted with the name and code, for example "1.1" and 36 in
		// the preview. uppercase = false keeps the text's case.
		SectionLabel(stringResource(R.string.version, versionName, versionCode), uppercase = false)
		SpacerHorizontal(8.dp)
	}
}

/**
 * Every permission, by the names the backend sends, for the previews.
 */
private val permissions = Site.Permission.entries.map { it.name }

@Preview(showBackground = true, backgroundColor = 0xFFF0F1F7)
@Composable
fun ProfileInfoScreenContentPreview() {
	AppTheme {
		// Site 1 is both the current site and first in the list. Site 2 has no permissions, so the
		// sample data covers an empty permission list.
		ProfileInfoScreenContent(
			User(0, "tester", "", emptyList()),
			Site(1, "company", permissions),
			listOf(
				Site(1, "company", permissions),
				Site(2, "Randburg", emptyList()),
				Site(3, "country", permissions),
				Site(4, "midvaal", permissions)
			),
			"1.1",
			36,
			{},
			{},
			{}
		)
	}
}
