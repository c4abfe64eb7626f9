/*
 * Composable body that places the lambda_3 content, the response with no activities, on a
 * Material3 Surface in the theme's grey1 colour.
 */
package com.rendalix.fragments.profile.activities;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ProfileActivitiesScreenKt$4 implements Function2 {
	public static final ComposableSingletons$ProfileActivitiesScreenKt$4 INSTANCE = new ComposableSingletons$ProfileActivitiesScreenKt$4();

	@ComposableTarget(
			applier = "androidx.compose.ui.UiComposable"
	)
	@Composable
	public final void invoke(Composer $composer, int $changed) {
		if ((($changed & 3) != 2 || !$composer.getSkipping())) {
			long grey1 = AppColors.grey1;
			// Mirrors the lambda_2 wrapper except that its content is lambda_3, so only the inner
			// data differs between the two.
			SurfaceKt.Surface_T9BRK9s(null, null, grey1, 0L, 0.0F, 0.0F, null, ComposableSingletons$ProfileActivitiesScreenKt.lambda_3, $composer, 12583296, 123);
		} else {
			$composer.skipToGroupEnd();
		}

	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
