/*
 * Renders a list of site permissions as a scrolling column with one card, each permission a row
 * titled from its string resource, in the order passed.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.ListTile
import com.rendalix.test.Site
import com.rendalix.test.nameResId

class RolesPermissionsContent(
  private val sortedPermissions: List<Site.Permission>
) {
  @Composable
  public operator fun invoke(paddingValues: PaddingValues) {
    // Scroll is applied before the padding, so the inset padding scrolls along with the content.
    Column(
      modifier = Modifier
          .verticalScroll(rememberScrollState())
          .padding(paddingValues)
          .padding(horizontal = 12.dp, vertical = 20.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DefaultCard {
        sortedPermissions.forEachIndexed { index, key ->
          ListTile(title = stringResource(key.nameResId))
          // Divider only between rows: with three permissions, indices 0 and 1 get one and the
          // last row none; an empty list draws no rows.
          if (index != sortedPermissions.size - 1) DefaultDivider(12.dp)
        }
      }
    }
  }
}
