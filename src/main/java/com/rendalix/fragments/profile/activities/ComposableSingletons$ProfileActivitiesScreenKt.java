/*
 * Holds four shared composable lambdas as static fields, each wrapping one of the numbered body
 * classes. Numbers 1 and 3 render the screen content with sample data, and 2 and 4 place 1 and 3
 * on a grey Surface. All four are set when the class initializes, lambda_1 in its field
 * initializer and the rest in the static block. The getters just return the current field values.
 */
package com.rendalix.fragments.profile.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ProfileActivitiesScreenKt {
	@NotNull
	public static final ComposableSingletons$ProfileActivitiesScreenKt INSTANCE = new ComposableSingletons$ProfileActivitiesScreenKt();
	/**
	 * Unlike the other three, this one is built through composableLambdaInstance instead of the
	 * ComposableLambdaImpl constructor.
	 */
	@NotNull
	public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1690397713, false, ComposableSingletons$ProfileActivitiesScreenKt$1.INSTANCE);
	@NotNull
	public static Function2<Composer, Integer, Unit> lambda_2;
	@NotNull
	public static Function2<Composer, Integer, Unit> lambda_3;
	@NotNull
	public static Function2<Composer, Integer, Unit> lambda_4;

	static {
		// The wrappers read lambda_1 and lambda_3 only when invoked, so the order of these
		// assignments does not affect them.
		lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) (new ComposableLambdaImpl(-1778939756, false, ComposableSingletons$ProfileActivitiesScreenKt$2.INSTANCE));
		lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) (new ComposableLambdaImpl(2033318350, false, ComposableSingletons$ProfileActivitiesScreenKt$3.INSTANCE));
		lambda_4 = (Function2<Composer, Integer, Unit>) (Function2) (new ComposableLambdaImpl(1944776307, false, ComposableSingletons$ProfileActivitiesScreenKt$4.INSTANCE));
	}

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
		return lambda_1;
	}

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda_2$afs_1_16_0_245_prodRelease() {
		return lambda_2;
	}

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda_3$afs_1_16_0_245_prodRelease() {
		return lambda_3;
	}

	@NotNull
	public final Function2<Composer, Integer, Unit> getLambda_4$afs_1_16_0_245_prodRelease() {
		return lambda_4;
	}
}
