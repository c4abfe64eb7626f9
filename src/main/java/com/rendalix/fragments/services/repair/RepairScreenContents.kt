/*
 * Shows a centered placeholder made of a grey-tinted defects icon, a 12dp gap and the repair
 * label, filling the column that hosts it. A preview renders RepairScreenContent with a mocked
 * vehicle and empty actions.
 */
package com.rendalix.fragments.services.repair

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * Declared on ColumnScope, so it can only be called inside a Column's content, although the body
 * never uses the receiver.
 */
@Composable
internal fun ColumnScope.RepairDefectsContent() {
    // fillMaxSize with centered arrangement and alignment puts the icon and label in the middle of
    // the available space on both axes.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription makes accessibility services skip the icon, leaving the
        // label to carry the meaning.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.defects),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = AppColors.grey10)
        )
        // Adds 12dp of vertical space between the icon and the label.
        SpacerHorizontal(
            height = 12.dp
        )
        Text(
            text = stringResource(id = R.string.repair),
            style = body3TextStyle()
        )
    }
}

/**
 * Both actions are empty lambdas, so taps do nothing in the preview.
 */
@Preview
@Composable
private fun RepairScreenContentPreview() {
    RepairScreenContent(
        vehicle = VehicleEntity.mocked,
        backAction = {},
        submitAction = {}
    )
}
