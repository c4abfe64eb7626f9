package com.rendalix.fragments.check_in

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.theme.AppTheme

const val CHECKIN_BACKSTACK_TAG = "CHECKIN_BACKSTACK_TAG"

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}

/**
 * Actions render left to right: the alert button only when showAlertIcon is true, the plate button
 * only when licensePlate is non-null, then a 12dp spacer that is always added as trailing padding.
 */
@Composable
internal fun TopAppBar(
    title: String,
    licensePlate: String?,
    showCarInfo: () -> Unit,
    onBack: () -> Unit,
    showAlertIcon: Boolean = false,
    showAlertsAction: () -> Unit = {},
) {
    DefaultTopAppBar(
        title = title,
        navigationIcon = {
            DefaultIconButton(drawableRes = R.drawable.ic_arrow_left, onClick = onBack)
        },
        actions = {
            if (showAlertIcon) {
                // Shows bold white "!!" text instead of a drawable; the default showAlertsAction
                // does nothing.
                DefaultIconButton(
                    onClick = showAlertsAction,
                    icon = {
                        Text(
                            text = "!!",
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
            if (licensePlate != null) {
                // Fixed 32dp height.
                DefaultSmallButton(
                    drawableRes = R.drawable.ic_car_details,
                    text = licensePlate,
                    modifier = Modifier.height(32.dp),
                    onClick = showCarInfo,
                )
            }
            12.dp.Spacer()
        }
    )
}
