/*
 * Shows the R.string.km string resource as a Text in the body3 text style.
 */
package com.rendalix.fragments.services.park

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle

@Composable
fun ParkScreenKmLabel() {
    // Padding is applied only on the end side, at 12 dp, so no space is added above, below or at
    // the start.
    Text(
        text = stringResource(id = R.string.km),
        modifier = Modifier
            .padding(end = 12.dp),
        style = body3TextStyle()
    )
}
