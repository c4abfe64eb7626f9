/*
 * Renders a list tile titled by the manual-selection string resource, with its first letter
 * uppercased under the current locale, in grey3 text and with the hand icon box leading.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList

import com.rendalix.R
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.theme.AppColors

@Composable
fun ColumnScope.ManualSelectionTile() {
    ListTile(
        title = stringResource(id = R.string.manual_selection).capitalize(LocaleList.current),
        style = TextStyle(color = AppColors.grey3),
        leading = { HandIconBox() }
    )
}
