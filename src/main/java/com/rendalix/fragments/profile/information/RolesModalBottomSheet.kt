/*
 * Shows a fully expanded modal sheet listing the given permissions, ordered by their localized
 * names ignoring case. The top bar and body come from RolesTopBarContent and
 * RolesPermissionsContent, kept across recompositions until their inputs change, and the sheet
 * reports a dismissal straight to onCloseListener.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.rendalix.compose.components.modal_bottom_sheet.DefaultModalBottomSheet
import com.rendalix.compose.theme.AppColors
import com.rendalix.test.Site
import com.rendalix.test.nameResId
import kotlinx.coroutines.CoroutineScope

/**
 * Lists the permissions the user holds at the current site, sorted by their shown name. Swiping
 * the sheet away or the close button (after the hide animation) calls onCloseListener.
 */
@Composable
fun RolesModalBottomSheet(
    scope: CoroutineScope,
    permissions: Collection<Site.Permission>,
    onCloseListener: () -> Unit,
) {
    val rolesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // Compares lowercased strings, so names such as "Admin" and "admin" tie and keep their input
    // order, because sortedBy is stable.
    val sortedPermissions = remember(permissions) {
        permissions.sortedBy { context.getString(it.nameResId).lowercase() }
    }
    // Rebuilt only when one of these three keys changes; a new onCloseListener lambda passed on
    // each recomposition rebuilds it every time.
    val topBar = remember(scope, rolesSheetState, onCloseListener) {
        RolesTopBarContent(scope, rolesSheetState, onCloseListener)
    }
    val content = remember(sortedPermissions) { RolesPermissionsContent(sortedPermissions) }

    DefaultModalBottomSheet(
        onDismissRequest = onCloseListener,
        sheetState = rolesSheetState,
    ) {
        Scaffold(
            topBar = { topBar() },
            containerColor = AppColors.white,
        ) { paddingValues ->
            content(paddingValues)
        }
    }
}
