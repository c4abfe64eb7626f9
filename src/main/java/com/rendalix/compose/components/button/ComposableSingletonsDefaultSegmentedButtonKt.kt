/*
 * Holds three preview lambdas for DefaultSegmentedButton. The first renders nothing. The second
 * shows three options with value 0 selected. The third shows the same options with no selection
 * and a required-field error message.
 */
package com.rendalix.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rendalix.repositories.InputValidationError

/**
 * Contains the previews functions.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDefaultSegmentedButtonKt {
    /**
     * Lambda for the default preview.
     */
    @JvmField
    val lambda1 = @Composable {
    }

    /**
     * Lambda for the preview without error.
     */
    @JvmField
    val lambda2 =
        @Composable {
            val items = listOf("drecking", "mittle", "sauber")
            DefaultSegmentedButton(
                options = items,
                onSelect = {},
                selectedValue = 0,
            )
        }

    /**
     * Lambda for the preview with error.
     */
    @JvmField
    val lambda3 =
        @Composable {
            val items = listOf("drecking", "mittle", "sauber")
            // stringResource reads the message during composition, so the preview shows the text
            // for the current locale and configuration.
            var error = stringResource(InputValidationError.VALIDATION_REQUIRED.errorMessageResId)
            // A null selectedValue together with errorMessage shows how the button looks when no
            // option is chosen and validation has failed.
            DefaultSegmentedButton(
                options = items,
                onSelect = {},
                selectedValue = null,
                errorMessage = error,
            )
        }
}
