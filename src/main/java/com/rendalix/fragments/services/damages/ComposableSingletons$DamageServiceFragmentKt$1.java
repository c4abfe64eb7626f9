/*
 * Composable body that draws the red alert drawable as a 32 dp square image with no content
 * description. The Function2 invoke unboxes the Integer change flags and hands them to the int
 * overload, which either emits the image or skips the group.
 */
package com.rendalix.fragments.services.damages;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$DamageServiceFragmentKt$1 implements Function2<Composer, Integer, Unit> {
    /**
     * One shared instance; the class has no fields, so all callers can use it at once.
     */
    public static final ComposableSingletons$DamageServiceFragmentKt$1 INSTANCE = new ComposableSingletons$DamageServiceFragmentKt$1();

    public ComposableSingletons$DamageServiceFragmentKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The image is emitted unless the low two flag bits equal 2 and the composer says it may
        // skip; in that case skipToGroupEnd skips this group instead of drawing it again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Both width and height are set to 32 dp, so the image always takes a square of that
            // size.
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(32));
            ImageKt.Image(PainterResources_androidKt.painterResource(com.rendalix.R.drawable.ic_red_alert, composer, 0), null, modifier, null, null, 0.0f, null, composer, 432, 120);
            return;
        }
        composer.skipToGroupEnd();
    }
}
