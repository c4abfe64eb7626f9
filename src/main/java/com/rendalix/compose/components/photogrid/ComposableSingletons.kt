/*
 * Provides one stored composable lambda for a placeholder card, held in nested objects so callers
 * share a single instance. The lambda fills its ColumnScope parent with a Box, paints a grey
 * dashed rounded outline behind it and centres a green-tinted camera vector inside.
 */
package com.rendalix.compose.components.photogrid

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.theme.AppColors

object ComposableSingletons {
    object ImageGridViewLambdas {
        // Placeholder card content: dashed rounded border with a camera icon in the middle
        internal val lambda_1: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Painted in drawBehind, so the outline sits under the icon and follows
                        // the Box size on each draw. The 6dp radius is converted with the current
                        // density, but the 5f stroke width and the 15f on, 15f off dashes are raw
                        // pixels and do not scale.
                        drawRoundRect(
                            color       = AppColors.grey3,
                            cornerRadius = CornerRadius(x = 6.dp.toPx()),
                            style       = Stroke(
                                width        = 5f,
                                pathEffect   = PathEffect.dashPathEffect(intervals = floatArrayOf(15f, 15f))
                            )
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative. The tint replaces the vector's own colours with AppColors.green100.
                Image(
                    imageVector  = ImageVector.vectorResource(R.drawable.camera),
                    contentDescription = null,
                    colorFilter  = ColorFilter.tint(AppColors.green100)
                )
            }
        }
    }
}
