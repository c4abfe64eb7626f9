/*
 * Shows the "delete" string resource as one semi-bold red text label, with its first letter
 * capitalized under the current locale's rules. INSTANCE becomes lambda_2 of
 * ComposableSingletons$ClientSignatureImageKt. The Object-typed invoke unboxes the change flags
 * and hands control to the composable invoke below.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.StringKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;

import com.rendalix.compose.style.text.TextStylesKt;
import com.rendalix.compose.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ClientSignatureImageKt$2 implements Function2 {
    public static final ComposableSingletons$ClientSignatureImageKt$2 INSTANCE = new ComposableSingletons$ClientSignatureImageKt$2(0);

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two change bits are 2 and the composer allows skipping, skipToGroupEnd
        // keeps the earlier label and nothing is re-read.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String capitalize = StringKt.capitalize(StringResources_androidKt.stringResource(com.rendalix.R.string.delete, composer, 0), LocaleList.Companion.getCurrent());
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The red body3 style is merged over the style consumed from the composition, so its
            // colour and size win where it sets them.
            TextStyle merge = composer.consume(TextKt.getLocalTextStyle()).merge(TextStylesKt.body3TextStyle_8_81llA(AppColors.red100));
            // Text, weight and style are the only supplied values; all other parameters stay null
            // or zero.
            TextKt.Text__4IGK_g(capitalize, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, merge, composer, 196608, 0, 65502);
        }
    }

    public ComposableSingletons$ClientSignatureImageKt$2() {
    }

    public ComposableSingletons$ClientSignatureImageKt$2(int i) {
    }
}
