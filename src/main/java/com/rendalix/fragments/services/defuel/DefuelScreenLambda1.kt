/*
 * Renders the localized litres label in body3 style with 12 dp end padding, as a composable that
 * takes no inputs.
 */
package com.rendalix.fragments.services.defuel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle

object DefuelScreenLambda1 {
    @Composable
    fun Content() {
        // In right-to-left layouts, the end padding falls on the left.
        Text(
            stringResource(R.string.litres),
            modifier = Modifier.padding(end = 12.dp),
            style = body3TextStyle(),
        )
    }
}
