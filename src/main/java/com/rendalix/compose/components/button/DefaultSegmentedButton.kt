package com.rendalix.compose.components.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.errorTextStyle
import com.rendalix.compose.theme.AppColors

/**
 * One row of segments, one per option, of which at most one is selected.
 *
 * @param onSelect receives the index of the tapped option
 * @param selectedValue index of the selected option; null selects none
 * @param errorMessage shown under the row in the error style and outlines the segments in red;
 * null shows no error
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultSegmentedButton(
    options: List<String>,
    onSelect: (Int) -> Unit,
    selectedValue: Int?,
    errorMessage: String? = null,
    modifier: Modifier = Modifier,
) {
    val borderColor = if (errorMessage != null) AppColors.red100 else AppColors.grey2
    Column(modifier = modifier) {
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            options.forEachIndexed { index, option ->
                SegmentedButton(
                    selected = index == selectedValue,
                    onClick = { onSelect(index) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = AppColors.green100,
                        activeContentColor = AppColors.white,
                        activeBorderColor = borderColor,
                        inactiveContainerColor = AppColors.white,
                        inactiveContentColor = AppColors.grey4,
                        inactiveBorderColor = borderColor,
                    ),
                    // The selected segment is marked by its colour only, without a check icon
                    icon = {},
                    label = {
                        Text(
                            text = option,
                            style = body3TextStyle().copy(color = Color.Unspecified),
                            maxLines = 1,
                        )
                    },
                )
            }
        }
        if (errorMessage != null) {
            SpacerHorizontal(4.dp)
            Text(
                text = errorMessage,
                style = errorTextStyle(),
            )
        }
    }
}
