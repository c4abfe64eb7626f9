/*
 * Shortens Navigation calls and builds NavType adapters for typed routes. The navigate overloads
 * turn an option-builder lambda into NavOptions, and setGraph inflates a graph and overrides its
 * start destination before installing it. jsonType stores values as JSON strings in the Bundle,
 * while parcelableType stores the Parcelable itself and uses JSON only for route string values.
 * putJsonType and putParcelableType key each adapter by its reified KType, and typeMap collects
 * them into one read-only map for typed-route navigation.
 */
package com.rendalix.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navOptions
import com.rendalix.toJSONObject
import kotlin.BuilderInference
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

inline fun NavController.navigate(
	@IdRes id:Int,
	bundle:Bundle?=null,
	noinline builder: NavOptionsBuilder.() -> Unit
) = navigate(
	id, bundle, navOptions(builder)
)
inline fun NavController.navigate(
	directions:NavDirections,
	noinline builder: NavOptionsBuilder.() -> Unit
) = navigate(
	directions, navOptions(builder)
)
fun NavController.setGraph(
	@NavigationRes graphId:Int,
	startDestination:Int,
	bundle:Bundle?=null
){
	// The start destination must be set before setGraph, since installing a graph navigates to its
	// start destination at once.
	val graph=navInflater.inflate(graphId).apply {
		setStartDestination(startDestination)
	}
	setGraph(graph,bundle)
}


/**
 * Returns a listener that logs each destination change as one JSON object holding the destination,
 * the graph's start destination and the arguments as JSON.
 */
fun Context.debugLogOnDestinationChangeListener():NavController.OnDestinationChangedListener {
	return NavController.OnDestinationChangedListener {
             // A destination id with no resource entry, as a route's, is logged by its route or id.
             controller, destination, bundle ->
			Timber.d("onDestinationChanged data=${
			   JSONObject().put("destination", runCatching { resources.getResourceEntryName(destination.id) }.getOrElse { destination.route ?: destination.id })
				   .put("startDestination",runCatching { resources.getResourceEntryName(controller.graph.startDestinationId) }.getOrElse { controller.graph.startDestinationRoute ?: controller.graph.startDestinationId })
				   .put("bundleJsonData",bundle?.toJSONObject())

			   .toString()
			}")
	}
}
@Suppress("NewApi")
inline fun<reified T> jsonType(allowNullable: Boolean=false,json: Json= Json):NavType<T> =
	object : NavType<T>(allowNullable) {
		override fun get(bundle: Bundle, key: String): T? {
			// A missing key gives null instead of an attempt to decode; otherwise the stored
			// string is decoded with the serializer looked up through json's serializers module.
			return bundle.getString(key)?.let { json.decodeFromString(json.serializersModule.serializer<T>(), it) }
		}

		override fun parseValue(value: String): T {
			return json.decodeFromString(json.serializersModule.serializer<T>(), value)
		}

		override fun put(bundle: Bundle, key: String, value: T) {
			// Encoding looks up the serializer by the reified type directly, not through the
			// serializers module used when decoding.
			bundle.putString(key, json.encodeToString(serializer<T>(), value))
		}

		override fun serializeAsValue(value: T): String {
			return json.encodeToString(serializer<T>(), value)
		}
	}
@Suppress("NewApi")
inline fun<reified T:Parcelable> parcelableType(allowNullable: Boolean=false,json: Json= Json):NavType<T> =
	object : NavType<T>(allowNullable) {
		override fun get(bundle: Bundle, key: String): T? {
			// The typed getter only exists from API 33 on
			return if (Build.VERSION.SDK_INT >= 33)
				bundle.getParcelable(key, T::class.java)
			else
				@Suppress("DEPRECATION") bundle.getParcelable<T>(key)
		}

		override fun parseValue(value: String): T {
			// Route strings still go through JSON, so T needs a serializable form even though the
			// Bundle holds the Parcelable itself.
			return json.decodeFromString(json.serializersModule.serializer<T>(), value)
		}

		override fun put(bundle: Bundle, key: String, value: T) {
			bundle.putParcelable(key, value)
		}

		override fun serializeAsValue(value: T): String {
			return json.encodeToString(serializer<T>(), value)
		}
	}
@Suppress("NewApi")
inline fun<reified T> MutableMap<KType,NavType<*>>.putJsonType(allowNullable: Boolean=false,json: Json=Json){
	// typeOf keeps nullability and type arguments, so List<Foo> and List<Foo>? become separate
	// keys.
	put(typeOf<T>(), jsonType<T>(allowNullable = allowNullable, json = json))
}
@Suppress("NewApi")
inline fun<reified T:Parcelable> MutableMap<KType,NavType<*>>.putParcelableType(allowNullable: Boolean=false,json: Json=Json){
	put(typeOf<T>(), parcelableType<T>(allowNullable = allowNullable, json = json))
}

@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
inline fun typeMap(
	@BuilderInference builderAction: MutableMap<KType, NavType<*>>.() -> Unit
): Map<KType, NavType<*>> {
	// Example: typeMap { putJsonType<Foo>() } yields a one-entry map from typeOf<Foo>() to a
	// JSON-backed NavType.
	return buildMap(builderAction)
}
