/*
 * Draws the ic_red_alert drawable as a 32 dp image. It has no parameters and keeps no state of its
 * own, and its one instance is what lambda_1 in ComposableSingletons$CheckInFragmentKt wraps.
 */
package com.rendalix.fragments.check_in;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.rendalix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CheckInFragmentKt$1 implements Function2 {
    public static final ComposableSingletons$CheckInFragmentKt$1 INSTANCE = new ComposableSingletons$CheckInFragmentKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the change flags from the untyped call, draws through the typed overload and
        // returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Draws unless the low two bits of the flags equal 2 and the composer allows skipping;
        // then the earlier output is kept as is.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_red_alert, composer, 0);
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32));
            // The content description is null, so the image has no accessibility label.
            ImageKt.Image(painterResource, null, modifier, null, null, 0.0f, null, composer, 432, 120);
            return;
        }
        composer.skipToGroupEnd();
    }
}
