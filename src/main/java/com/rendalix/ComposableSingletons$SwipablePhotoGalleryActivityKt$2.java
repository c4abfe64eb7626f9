/*
 * Renders a 24 dp filled delete icon, with "Delete" as its content description, as one stateless
 * function object shared through INSTANCE. The boxed invoke unwraps the Integer and passes it to
 * the int overload, which skips the group or emits the icon.
 */
package com.rendalix;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SwipablePhotoGalleryActivityKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SwipablePhotoGalleryActivityKt$2 INSTANCE = new ComposableSingletons$SwipablePhotoGalleryActivityKt$2();

    public ComposableSingletons$SwipablePhotoGalleryActivityKt$2() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The low two bits of the mask equal to 2, together with a skipping composer, mean that
        // nothing the icon depends on has changed, so the existing group is reused.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tint is the error color of the current MaterialTheme color scheme and is read
            // during composition, so the icon follows the active theme.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Delete", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).error, composer, 432, 0);
        }
    }
}
