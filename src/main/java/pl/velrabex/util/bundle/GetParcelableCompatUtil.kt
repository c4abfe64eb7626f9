/*
 * Chooses one ParcelableStrategy from the running SDK level when the object is first initialised
 * and forwards every call to it unchanged. The inline extensions in GetParcelableCompatUtilKt are
 * its callers, and it is @PublishedApi internal because public inline functions may only reach
 * internal members marked that way.
 */
package pl.velrabex.util.bundle

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.util.ArrayList

@PublishedApi
internal object GetParcelableCompatUtil : ParcelableStrategy {
	/**
	 * From SDK 33 the typed getters are used, and below that the deprecated untyped ones, so the
	 * clazz argument only affects lookups from 33 on.
	 */
	val strategy: ParcelableStrategy = when {
		Build.VERSION.SDK_INT >= 33 -> ParcelableStrategyApi33()
		else -> DeprecatedParcelableStrategy()
	}

	override fun <T : Parcelable> getBundleParcelableArrayList(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return strategy.getBundleParcelableArrayList(bundle, key, clazz)
	}

	override fun <T : Parcelable?> getBundleParcelableArrayListCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return strategy.getBundleParcelableArrayListCompat(bundle, key, clazz)
	}

	override fun <T : Parcelable> getBundleParcelableCompat(
		bundle: Bundle,
		key: String,
		clazz: Class<T>
	): T? {
		return strategy.getBundleParcelableCompat(bundle, key, clazz)
	}

	override fun <T : Parcelable> getIntentParcelableArrayListExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return strategy.getIntentParcelableArrayListExtra(intent, key, clazz)
	}

	/**
	 * As with the other forwards, no argument is changed, so null in means null out from the
	 * chosen strategy.
	 */
	override fun <T : Parcelable?> getIntentParcelableArrayListExtraCompat(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): ArrayList<T>? {
		return strategy.getIntentParcelableArrayListExtraCompat(intent, key, clazz)
	}

	override fun <T : Parcelable> getIntentParcelableExtra(
		intent: Intent,
		key: String,
		clazz: Class<T>
	): T? {
		return strategy.getIntentParcelableExtra(intent, key, clazz)
	}

}
