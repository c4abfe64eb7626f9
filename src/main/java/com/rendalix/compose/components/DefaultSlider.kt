/*
 * Draws a labelled, stepped slider for picking an integer from 0 to steps, with tick marks, end
 * labels and an optional error line. DefaultSlider stacks Label, InternalSlider, Bars, Units and
 * ErrorText in a Column. The caller owns the value and receives each new integer through
 * onValueChange, so the thumb only moves once the caller passes that value back in. A null value
 * means nothing is picked yet: the label asks for a selection, the thumb sits in the middle, and
 * the thumb and track turn grey.
 */
package com.rendalix.compose.components

import androidx.annotation.IntRange
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body2TextStyle
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.style.text.errorTextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Values run from 0 to steps. steps must be at least 1, because InternalSlider divides by it and
 * hands steps - 1 to Slider. The default valueMapper shows a value of 3 with 4 steps as 3 / 4.
 */
@Composable
fun DefaultSlider(
    title: String,
    value: Int?,
    @IntRange(from = 1) steps: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    pair: Pair<String, String> = Pair("", ""),
    valueMapper: (Int) -> String = { "$it / $steps" }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Label(title = title, value = value, valueMapper = valueMapper)
        SpacerHorizontal(height = 8.dp)
        // Any non-null error, even an empty one, turns the thumb red.
        InternalSlider(
            value = value,
            steps = steps,
            onValueChange = onValueChange,
            hasError = error != null
        )
        Bars(level = steps)

        SpacerHorizontal(height = 8.dp)
        Units(units = pair)
        ErrorText(errorText = error)
    }
}

@Composable
private fun ColumnScope.ErrorText(
    errorText: String?
) {
    // With no error, neither the spacer nor the text is added, so the column ends at the units
    // row.
    errorText?.let {
        SpacerHorizontal(height = 8.dp)
        Text(
            text = it,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = errorTextStyle()
        )
    }
}

@Composable
private fun Bars(level: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // One tick per step position, reduced to five ticks when there are many steps
        val count = if (level > 10) 5 else level + 1
        // SpaceBetween puts the first and last ticks at both ends of the row. With 4 steps, the 5
        // ticks fall on every position from 0 to 4. With 20 steps, the 5 ticks land on every fifth
        // position.
        repeat(count) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .height(5.dp)
                    .width(1.dp)
                    .background(AppColors.grey2)
            )
        }
    }
}


@Composable
private fun InternalSlider(
    value: Int?,
    steps: Int,
    onValueChange: (Int) -> Unit,
    hasError: Boolean
) {
    // An error takes priority over the grey used for a missing value.
    val thumbColor = when {
        hasError -> AppColors.red100
        value == null -> AppColors.grey2
        else -> AppColors.grey4
    }
    // With no value, the active part matches the inactive grey2 track, so nothing looks filled.
    val activeTrackColor = if (value == null) AppColors.grey2 else AppColors.grey3
    // Maps the integer into Slider's default 0..1 range: steps 4 and value 3 give 0.75. A null
    // value puts the thumb at 0.5, which falls between two snap positions when steps is odd, such
    // as 5.
    val currentValue = (value?.toFloat() ?: (steps / 2f)) / steps

    // Turns off Material3's minimum touch-target enforcement, so the Slider is not padded out to
    // the minimum interactive size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        // steps - 1 inner stops plus both ends give steps + 1 snap positions. The callback
        // reverses the mapping, so 0.75 * 4 rounds back to 3. Tick colors are transparent because
        // Bars draws its own ticks.
        Slider(
            value = currentValue,
            steps = steps - 1,
            onValueChange = {
                onValueChange((it * steps).roundToInt())
            },
            colors = SliderDefaults.colors(
                thumbColor = thumbColor,
                activeTrackColor = activeTrackColor,
                activeTickColor = AppColors.transparent,
                inactiveTrackColor = AppColors.grey2,
                inactiveTickColor = AppColors.transparent
            )
        )
    }
}

@Composable
private fun Label(title: String, value: Int?, valueMapper: (Int) -> String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = body3TextStyle()
        )
        // Until a value is chosen, the right side shows the select_value string and valueMapper is
        // not called.
        Text(
            text = value?.let { valueMapper(it) } ?: stringResource(id = R.string.select_value),
            style = body2TextStyle()
        )
    }
}


@Composable
private fun Units(units: Pair<String, String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Locale.ROOT keeps the lowercasing identical whatever the device locale is.
        Text(
            text = units.first.lowercase(Locale.ROOT),
            style = body4TextStyle()
        )
        Text(
            text = units.second.lowercase(Locale.ROOT),
            style = body4TextStyle()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DefaultSliderPreview(
    @PreviewParameter(SliderParamsProvider::class) params: SliderParams
) {
    // The preview keeps the value in remembered state and writes it back in onValueChange, so the
    // slider can be dragged in interactive preview.
    var sliderPosition by remember { mutableStateOf(params.position) }
    AppTheme {
        DefaultSlider(
            title = stringResource(id = R.string.tank_filling),
            value = sliderPosition,
            steps = params.steps,
            onValueChange = { sliderPosition = it },
            modifier = Modifier.padding(16.dp),
            error = params.error,
            pair = Pair(
                stringResource(id = R.string.empty),
                stringResource(id = R.string.full)
            )
        )
    }
}
