package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One shared instance serves every composition; the cast exposes the ColumnScope content signature
 * callers invoke.
 */
@Suppress("UNCHECKED_CAST")
internal val lambda_1 = composableLambdaInstance(-1804432149, false, ModalBottomSheetWithTopAppBarLambda1) as Function3<ColumnScope, Composer, Int, Unit>

@Suppress("UNCHECKED_CAST")
internal val lambda_2 = composableLambdaInstance(-563964602, false, ModalBottomSheetWithTopAppBarLambda2) as Function2<Composer, Int, Unit>
