/*
 * Composable body that builds a fixed ActivitiesResponse and renders it through
 * ProfileActivitiesScreenContent. The response holds six counts keyed by category and one date
 * group with two activity items.
 */
package com.rendalix.fragments.profile.activities;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.repositories.api.response.ActivitiesResponse;
import com.rendalix.repositories.api.response.ActivityItem;
import com.rendalix.repositories.api.response.DateGroupedActivities;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ProfileActivitiesScreenKt$1 implements Function2 {
	public static final ComposableSingletons$ProfileActivitiesScreenKt$1 INSTANCE = new ComposableSingletons$ProfileActivitiesScreenKt$1();

	@ComposableTarget(
			applier = "androidx.compose.ui.UiComposable"
	)
	@Composable
	public final void invoke(Composer $composer, int $changed) {
		// Draws when the low two bits of $changed differ from 2 or the composer cannot skip;
		// otherwise the output from the last pass is reused.
		if ((($changed & 3) != 2 || !$composer.getSkipping())) {
			List listOf = CollectionsKt.listOf(new ActivityItem[]{new ActivityItem("2021-06-07T08:42:47.653+02:00", "PARK", "DNAV4789"), new ActivityItem("2021-06-07T11:11:51.651+02:00", "PARK", "DNAV4786")});
			// The single date group holds both items built above, so the screen gets one group of
			// two entries.
			ArrayList listOfItems = CollectionsKt.arrayListOf(new DateGroupedActivities[]{new DateGroupedActivities("2021-06-07", listOf)});
			// linkedMapOf keeps insertion order, so the six categories reach the screen in the
			// order listed here, zero counts included.
			ProfileActivitiesScreenKt.ProfileActivitiesScreenContent(new ActivitiesResponse(MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("EQUIPMENT", 1), TuplesKt.to("ADBLUE", 0), TuplesKt.to("DEFUELING", 3), TuplesKt.to("CLEANING", 0), TuplesKt.to("SPECIAL_CLEANING", 5), TuplesKt.to("OPERATING_FLUID", 5)}), listOfItems), $composer, 0);
		} else {
			// Jumps past this group so the composer keeps what it emitted last time.
			$composer.skipToGroupEnd();
		}

	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
