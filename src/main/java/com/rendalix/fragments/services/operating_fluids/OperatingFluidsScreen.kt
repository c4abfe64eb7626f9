package com.rendalix.fragments.services.operating_fluids

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle

/**
 * Returns a composable slot instead of drawing text; the string resource is resolved only when the
 * slot runs.
 */
@Composable
private fun litresLabel(): @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(end = 12.dp),
        text = stringResource(R.string.litres),
        style = body3TextStyle(),
    )
}
