/*
 * Defines a circular floating action button with the app's grey container and white content,
 * showing a fixed Create icon, plus a preview that renders it with a no-op click handler.
 */
package com.rendalix.compose.components.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.rendalix.compose.theme.AppColors

@Composable
fun DefaultFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = AppColors.grey10,
        contentColor = AppColors.white,
    ) {
        // The icon never changes and always carries the content description "Create", so screen
        // readers announce that label whatever onClick does.
        Icon(
            imageVector = Icons.Default.Create,
            contentDescription = "Create"
        )
    }
}

@Preview
@Composable
fun DefaultFloatingActionButtonPreview() {
    DefaultFloatingActionButton(
        onClick = {}
    )
}
