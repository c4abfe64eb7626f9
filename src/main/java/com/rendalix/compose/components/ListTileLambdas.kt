/*
 * Holds composable lambdas for icon pieces: three arrow_right Images with a RowScope receiver, and
 * two SquareIconBox calls that each pair a background color with a drawable. lambda_1 and lambda_3
 * are identical, and lambda_5 differs from them only by a white tint; none of these lambdas calls
 * another.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.rendalix.R
import com.rendalix.compose.theme.AppColors

internal object ListTileLambdas {

    /**
     * With a RowScope receiver, these arrow lambdas can only be invoked where a Row scope is in
     * effect.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
            contentDescription = null,
        )
    }
    /**
     * Each SquareIconBox call pairs a color from AppColors with a drawable id: grey3 with
     * ic_fluids here, and green100 with flash in lambda_4.
     */
    val lambda_2: @Composable () -> Unit = {
        SquareIconBox(
            backgroundColor = AppColors.grey3,
            iconRes = R.drawable.ic_fluids,
        )
    }
    val lambda_3: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
            contentDescription = null,
        )
    }
    val lambda_4: @Composable () -> Unit = {
        SquareIconBox(
            backgroundColor = AppColors.green100,
            iconRes = R.drawable.flash,
        )
    }
    val lambda_5: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.white),
        )
    }
}
