/*
 * Implements ParcelableStrategy with the untyped Bundle and Intent getters that API 33 deprecated;
 * GetParcelableCompatUtil picks it below SDK 33. None of the methods passes clazz to the platform:
 * the element type comes only from the erased type parameter, so the result is an unchecked cast
 * and a stored value of another type goes undetected here.
 */
package pl.velrabex.util.bundle

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import java.util.ArrayList

internal class DeprecatedParcelableStrategy : ParcelableStrategy {
	@Suppress("DEPRECATION")
	override fun <T : Parcelable> getBundleParcelableArrayList(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return bundle.getParcelableArrayList<T>(key)
	}

	/**
	 * This is the same call as getBundleParcelableArrayList, but T may be nullable, so the list
	 * may contain null elements.
	 */
	@Suppress("DEPRECATION")
	override fun <T : Parcelable?> getBundleParcelableArrayListCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return bundle.getParcelableArrayList<T>(key)
	}

	@Suppress("DEPRECATION")
	override fun <T : Parcelable> getBundleParcelableCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): T? {
		return bundle.getParcelable<T>(key)
	}

	@Suppress("DEPRECATION")
	override fun <T : Parcelable> getIntentParcelableArrayListExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return intent.getParcelableArrayListExtra<T>(key)
	}

	/**
	 * This repeats getIntentParcelableArrayListExtra for a nullable T, so the list may contain
	 * null elements.
	 */
	@Suppress("DEPRECATION")
	override fun <T : Parcelable?> getIntentParcelableArrayListExtraCompat(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return intent.getParcelableArrayListExtra<T>(key)
	}

	@Suppress("DEPRECATION")
	override fun <T : Parcelable> getIntentParcelableExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): T? {
		return intent.getParcelableExtra<T>(key)
	}

}
