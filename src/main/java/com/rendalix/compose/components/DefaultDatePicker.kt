/*
 * Shows a Material 3 date picker dialog that takes a date as a string and hands the chosen date
 * back as a string. The incoming string is parsed into a LocalDate and turned into epoch
 * milliseconds at UTC midnight to seed the picker state. On confirm, the picker's selected
 * milliseconds are read back at UTC and formatted as an ISO local date (yyyy-MM-dd) for the
 * callback. Both directions use UTC, so the calendar day is not shifted by the device time zone.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.button.transparentTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.DateTimeParser

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@Composable
fun DefaultDatePickerDialog(
    initialDate: String,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so one parser instance serves every recomposition of the dialog.
    val parser = remember { DateTimeParser() }
    // Falls back to the current moment when the initial date cannot be parsed
    val initialMillis = runCatching {
        parser.parseToLocalDate(initialDate)
            .atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
    }.getOrElse { Instant.now().toEpochMilli() }
    // The initial millis are read only when the state is first created, so a later change to
    // initialDate does not move the selection while the dialog stays composed.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    // Null when the state holds no selection, which makes the confirm button below only dismiss.
    val selectedDate = datePickerState.selectedDateMillis?.let {
        Instant.ofEpochMilli(it)
            .atOffset(ZoneOffset.UTC)
    }

    // Confirm reports the selected date before dismissing and still dismisses when nothing is
    // selected. Cancel and outside dismissal only call onDismiss, so onDateSelected fires only on
    // confirm.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            DefaultTextButton(
                text = stringResource(id = R.string.done),
                onClick = {
                    selectedDate?.format(DateTimeFormatter.ISO_LOCAL_DATE)?.let { date ->
                        onDateSelected(date)
                    }
                    onDismiss()
                },
                colors = transparentTextButtonColors().copy(
                    contentColor = AppColors.brand,
                ),
            )
        },
        dismissButton = {
            DefaultTextButton(
                text = stringResource(id = R.string.cancel),
                onClick = onDismiss,
                colors = transparentTextButtonColors().copy(
                    contentColor = AppColors.grey3,
                ),
            )
        },
        shape = RoundedCornerShape(6.dp),
        content = {
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = AppColors.white,
                ),
            )
        },
        tonalElevation = 0.dp,
        colors = DatePickerDefaults.colors(
            containerColor = AppColors.white,
        ),
    )
}

@Preview()
@Composable
fun DefaultDatePickerDialogPreview() {
    AppTheme {
        // Today's date comes from LocalDate.toString, the same yyyy-MM-dd form the dialog returns.
        DefaultDatePickerDialog(
            onDateSelected = {},
            onDismiss = {},
            initialDate = LocalDate.now().toString(),
        )
    }
}
