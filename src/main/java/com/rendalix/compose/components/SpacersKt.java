package com.rendalix.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Each spacer uses its own restart-group key. Keep the keys distinct, because groups are matched
 * by key.
 */
public final class SpacersKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void Spacer_8Feqmps(final float height, @Nullable Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(1714674126);
        // Bits 1–2 of $changed describe the parameter: 0 means unknown, so it is checked here and
        // set to 4 if changed or 2 if the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(height) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips only when the low force bit is clear and the value is marked unchanged, i.e.
        // (dirty & 3) == 2, and the composer allows skipping.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(SizeKt.size_3ABfNKs(Modifier.Companion_2, height), $composer2, 0);
        }
        // The scope is null when nothing read here can trigger a restart. In that case no restart
        // lambda is registered.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, force) -> Spacer_8Feqmps$lambda$0(height, $changed, composer, force));
        }
    }

    /**
     * Re-entry sets the low bit of $changed, so the skip check fails and the restarted call emits
     * the spacer again.
     */
    public static final Unit Spacer_8Feqmps$lambda$0(float $height, int $$changed, Composer $composer, int it) {
        Spacer_8Feqmps($height, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void SpacerHorizontal_8Feqmps(final float height, @Nullable Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(1765092746);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(height) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, height), $composer2, 0);
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, force) -> SpacerHorizontal_8Feqmps$lambda$1(height, $changed, composer, force));
        }
    }

    public static final Unit SpacerHorizontal_8Feqmps$lambda$1(float $height, int $$changed, Composer $composer, int it) {
        SpacerHorizontal_8Feqmps($height, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void SpacerVertical_8Feqmps(final float width, @Nullable Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(1128757112);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(width) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, width), $composer2, 0);
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, force) -> SpacerVertical_8Feqmps$lambda$2(width, $changed, composer, force));
        }
    }

    /**
     * Same restart path as the other spacers: the force bit is set before calling back in.
     */
    public static final Unit SpacerVertical_8Feqmps$lambda$2(float $width, int $$changed, Composer $composer, int it) {
        SpacerVertical_8Feqmps($width, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
