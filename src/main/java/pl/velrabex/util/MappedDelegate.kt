package pl.velrabex.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes [source] on the object that [mapper] derives from the owner;
 * [postWrite] is called with the owner and that object after every write.
 */
internal class MappedDelegate<In, Out, T>(
	val source: ReadWriteProperty<In, T>,
	val postWrite: ((Out, In) -> Unit)? = null,
	val mapper: (Out) -> In
) : ReadWriteProperty<Out, T> {
	override fun getValue(thisRef: Out, property: KProperty<*>): T = source.getValue(
		mapper(thisRef), property
	)

	override fun setValue(thisRef: Out, property: KProperty<*>, value: T) {
		// mapper runs once per write, so postWrite gets the same object that source wrote to.
		val oldField = mapper(thisRef)
		source.setValue(oldField, property, value)
		postWrite?.invoke(thisRef, oldField)
	}
}
