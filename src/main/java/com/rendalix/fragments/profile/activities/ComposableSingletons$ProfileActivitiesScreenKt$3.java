/*
 * Composable body that renders ProfileActivitiesScreenContent with an empty list of date groups
 * and two category counts, both zero, giving the screen input with no activities at all.
 */
package com.rendalix.fragments.profile.activities;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.repositories.api.response.ActivitiesResponse;
import com.rendalix.repositories.api.response.DateGroupedActivities;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ProfileActivitiesScreenKt$3 implements Function2 {
	public static final ComposableSingletons$ProfileActivitiesScreenKt$3 INSTANCE = new ComposableSingletons$ProfileActivitiesScreenKt$3();

	@ComposableTarget(
			applier = "androidx.compose.ui.UiComposable"
	)
	@Composable
	public final void invoke(Composer $composer, int $changed) {
		if ((($changed & 3) != 2 || !$composer.getSkipping())) {
			// This list stays empty, so the response carries no date groups and no activity items.
			ArrayList<DateGroupedActivities> listOfItems = new ArrayList<>();
			// Only EQUIPMENT and ADBLUE appear, each with count 0, in that insertion order.
			ProfileActivitiesScreenKt.ProfileActivitiesScreenContent(new ActivitiesResponse(MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("EQUIPMENT", 0), TuplesKt.to("ADBLUE", 0)}), listOfItems), $composer, 0);
		} else {
			// Skips this group and keeps the previously emitted output.
			$composer.skipToGroupEnd();
		}

	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
