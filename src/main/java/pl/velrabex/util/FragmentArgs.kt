/*
 * Property delegates that keep fragment fields in the arguments bundle. fragmentArgs works out at
 * compile time whether T is nullable, through null is T with T reified, and passes that to
 * FragmentArgsDelegate. On a read the delegate falls back from the stored value to the default,
 * then to null, then to an exception; on a write it goes through a one-entry bundle.
 */
@file:JvmName("FragmentArgsKt")

package pl.velrabex.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the fragment's arguments under [key], so it survives recreation.
 * Reading a key that is absent gives [default]; with no default, null for a nullable type, or
 * IllegalStateException otherwise. Writing puts the value into the arguments, creating them when
 * the fragment has none yet.
 */
inline fun <reified T> fragmentArgs(key: String, default: T? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgsDelegate(key, default, null is T)

@PublishedApi
internal class FragmentArgsDelegate<T>(
    private val key: String,
    private val default: T?,
    private val nullable: Boolean,
) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments
        if (arguments != null && arguments.containsKey(key)) {
            val value = arguments.get(key)
            // For a non-null T a stored null counts as absent: fragmentArgs<Int>("id") with id
            // mapped to null falls through to the default.
            if (value != null || nullable) {
                return value as T
            }
        }
        if (default != null) {
            return default
        }
        if (nullable) {
            return null as T
        }
        throw IllegalStateException("${thisRef::class.java.simpleName} has no argument '$key' for ${property.name}")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments
        if (arguments == null) {
            // bundleOf picks how to store value by its type, and it throws for a type a Bundle
            // cannot hold.
            thisRef.arguments = bundleOf(key to value)
        } else {
            // putAll merges, so the fragment's other arguments are kept.
            arguments.putAll(bundleOf(key to value))
        }
    }
}
