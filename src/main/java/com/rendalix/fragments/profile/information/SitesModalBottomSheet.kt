/*
 * Renders one card of site tiles, in the order given, inside a titled sheet that opens fully
 * expanded. The selected tile is found by comparing ids, so a different Site object with the same
 * id still shows the check.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.modal_bottom_sheet.ModalBottomSheetWithTopAppBar
import com.rendalix.test.Site
import kotlinx.coroutines.launch

/**
 * Lists the user's sites with a check on the selected one. Tapping another site asks for the switch
 * with its id and closes the sheet; tapping the selected one only closes it.
 */
@Composable
fun SitesModalBottomSheet(
    selectedSite: Site,
    sites: List<Site>,
    onDismissListener: () -> Unit,
    onSiteChangeRequestListener: (Int) -> Unit,
) {
    // skipPartiallyExpanded makes hide() go straight to hidden instead of stopping half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Tied to this composition, so a pending hide is cancelled if the sheet leaves composition;
    // invokeOnCompletion still runs onDismissListener on cancellation.
    val scope = rememberCoroutineScope()

    ModalBottomSheetWithTopAppBar(
        title = stringResource(R.string.site),
        onDismissRequest = onDismissListener,
        state = sheetState,
    ) {
        DefaultCard(Modifier.padding(horizontal = 12.dp, vertical = 20.dp)) {
            // An empty list draws an empty card with no tiles and no dividers.
            sites.forEachIndexed { index, site ->
                val isSelected = site.id == selectedSite.id
                // The change request runs before the hide starts, and launch returns at once, so
                // the request always precedes the dismissal.
                ListTile(
                    title = site.name,
                    onClick = {
                        if (!isSelected) onSiteChangeRequestListener(site.id)
                        // The sheet is removed only once its hide animation has ended.
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion { onDismissListener() }
                    },
                    trailing = if (isSelected) {
                        { Image(ImageVector.vectorResource(R.drawable.check), null) }
                    } else null,
                )
                // Dividers go only between tiles, never after the last one.
                if (index != sites.size - 1) DefaultDivider(12.dp)
            }
        }
    }
}
