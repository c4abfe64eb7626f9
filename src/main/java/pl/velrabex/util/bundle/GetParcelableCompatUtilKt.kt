/*
 * Reified extensions on Bundle and Intent that pass T::class.java to GetParcelableCompatUtil, so
 * callers name the type only once.
 */
@file:JvmName("GetParcelableCompatUtilKt")

package pl.velrabex.util.bundle

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.util.ArrayList

@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T> Bundle.getCompat(key: String): T {
	// The branch is chosen by exact KClass equality, so a concrete Parcelable subclass does not
	// match Parcelable::class and falls through to the untyped get(key). Primitive getters return
	// their default when the key is missing: getCompat<Int>("n") on an empty bundle gives 0.
	return when (T::class) {
		// The lookup uses Parcelable::class.java rather than a subclass, so from SDK 33 any
		// Parcelable stored under key is accepted.
		Parcelable::class -> GetParcelableCompatUtil.getBundleParcelableCompat(this, key, Parcelable::class.java)
		String::class -> getString(key)
		Int::class -> getInt(key)
		Long::class -> getLong(key)
		Double::class -> getDouble(key)
		Float::class -> getFloat(key)
		CharSequence::class -> getCharSequence(key)
		Size::class -> getSize(key)
		SizeF::class -> getSizeF(key)
		ByteArray::class -> getByteArray(key)
		Short::class -> getShort(key)
		Char::class -> getChar(key)
		Boolean::class -> getBoolean(key)
		else -> get(key)
	} as T
}

/**
 * This allows a nullable element type and goes through the Compat path of the util.
 */
inline fun <reified T : Parcelable?> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
	return GetParcelableCompatUtil.getBundleParcelableArrayListCompat(this, key, T::class.java)
}

inline fun <reified T : Parcelable?> Intent.getParcelableArrayListExtraCompat(
	key: String
): ArrayList<T>? {
	return GetParcelableCompatUtil.getIntentParcelableArrayListExtraCompat(this, key, T::class.java)
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
	return GetParcelableCompatUtil.getBundleParcelableCompat(this, key, T::class.java)
}

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? {
	return GetParcelableCompatUtil.getIntentParcelableExtra(this, key, T::class.java)
}

/**
 * Unlike getParcelableArrayListCompat, this requires a non-null element type.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
	return GetParcelableCompatUtil.getBundleParcelableArrayList(this, key, T::class.java)
}
