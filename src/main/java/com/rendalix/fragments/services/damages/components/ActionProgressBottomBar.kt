/*
 * Draws a bottom bar with a full-width action button above a linear progress indicator, both
 * inside a white, 12dp-padded column. The button receives the click handler and enabled flag, and
 * the indicator receives the progress lambda unchanged.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme

/**
 * Text defaults to the R.string.next resource; passing null explicitly gives the button an empty
 * label through orEmpty below.
 */
@Composable
fun ActionProgressBottomBar(
    onClick: () -> Unit,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = stringResource(R.string.next)
) {
    // The caller's modifier is chained after the background and padding, so it acts inside the
    // white, padded area rather than wrapping it.
    Column(
        modifier = Modifier
            .background(AppColors.white)
            .padding(horizontal = 12.dp)
            .padding(vertical = 12.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultTextButton(
            text = text.orEmpty(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            colors = positiveTextButtonColors()
        )

        SpacerHorizontal(8.dp)

        // Progress is handed on as a lambda without being read, so this composable never reads the
        // value itself.
        DefaultLinearProgressIndicator(progress = progress,
            modifier = Modifier.fillMaxWidth())
    }
}

@Composable
@Preview
fun Preview() {
    AppTheme {

    }
}
