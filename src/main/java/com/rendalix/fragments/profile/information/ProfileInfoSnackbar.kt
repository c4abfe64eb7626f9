/*
 * Renders a snackbar by handing DefaultSnackbar only the message from the snackbar's visuals; the
 * action label and duration are not passed.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import com.rendalix.compose.components.snackbar.DefaultSnackbar

@Composable
fun ProfileInfoSnackbar(snackbarData: SnackbarData) {
    DefaultSnackbar(snackbarData.visuals.message)
}
