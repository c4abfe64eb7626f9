/*
 * Renders a 24 dp filled close icon in AppColors.white, with "Close" as its content description,
 * as one stateless function object shared through INSTANCE. The boxed invoke unwraps the Integer
 * and hands off to the int overload, which either skips the group or emits the icon.
 */
package com.rendalix;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.rendalix.compose.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SwipablePhotoGalleryActivityKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SwipablePhotoGalleryActivityKt$1 INSTANCE = new ComposableSingletons$SwipablePhotoGalleryActivityKt$1();

    public ComposableSingletons$SwipablePhotoGalleryActivityKt$1() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // If the low two bits of the change mask equal 2 and the composer allows skipping, nothing
        // needs redrawing, so the group is skipped and the icon is not emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), AppColors.white, composer, 3504, 0);
    }
}
