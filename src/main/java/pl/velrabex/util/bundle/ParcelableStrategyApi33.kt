/*
 * Implements ParcelableStrategy with the class-checked getters that API 33 added, which is why
 * each method carries @RequiresApi(33). GetParcelableCompatUtil creates it only when SDK_INT is at
 * least 33. Unlike the deprecated strategy, each method hands clazz to the platform call, so the
 * requested element or value class reaches the lookup itself.
 */
package pl.velrabex.util.bundle

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.RequiresApi

import java.util.ArrayList

internal class ParcelableStrategyApi33 : ParcelableStrategy {
	@RequiresApi(33)
	override fun <T : Parcelable> getBundleParcelableArrayList(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return bundle.getParcelableArrayList(key, clazz)
	}

	/**
	 * This is the same call as getBundleParcelableArrayList, with T allowed to be nullable.
	 */
	@RequiresApi(33)
	override fun <T : Parcelable?> getBundleParcelableArrayListCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return bundle.getParcelableArrayList(key, clazz)
	}

	@RequiresApi(33)
	override fun <T : Parcelable> getBundleParcelableCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): T? {
		return bundle.getParcelable(key, clazz)
	}

	@RequiresApi(33)
	override fun <T : Parcelable> getIntentParcelableArrayListExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? = intent.getParcelableArrayListExtra(key, clazz)

	/**
	 * This repeats getIntentParcelableArrayListExtra for a nullable T.
	 */
	@RequiresApi(33)
	override fun <T : Parcelable?> getIntentParcelableArrayListExtraCompat(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? = intent.getParcelableArrayListExtra(key, clazz)

	@RequiresApi(33)
	override fun <T : Parcelable> getIntentParcelableExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): T? = intent.getParcelableExtra(key, clazz)
}
