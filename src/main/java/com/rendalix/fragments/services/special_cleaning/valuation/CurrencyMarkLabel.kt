/*
 * Shows the currency mark, taken from string resources, as a small body-styled text label that is
 * meant to sit in front of an amount.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle

@Composable
internal fun CurrencyMarkLabel() {
    Text(
        text = stringResource(R.string.currency_mark),
        modifier = Modifier.padding(end = 4.dp),
        style = body3TextStyle(),
    )
}
