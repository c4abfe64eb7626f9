/*
 * Closes the current replace group, opens a new one keyed by i and returns whatever the composer
 * has remembered at that position. The companion argument is never read.
 */
package com.rendalix;

import androidx.compose.runtime.Composer;

public final class ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$RememberHelper {
    public static Object rememberReplaceGroupValue(Composer composer, int i, Composer.Companion companion) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        Object rememberedValue = composer.rememberedValue();
        return rememberedValue;
    }
}
