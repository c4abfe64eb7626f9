package com.rendalix.fragments.services.damages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

sealed class DamageServiceNavDirections {
    @Serializable
    data object ExternalDamages:DamageServiceNavDirections() { fun serializer(): KSerializer<ExternalDamages> = RouteSerializer(this) }
    @Serializable
    data object InternalDamages:DamageServiceNavDirections() { fun serializer(): KSerializer<InternalDamages> = RouteSerializer(this) }
    @Serializable
    data object TechnicalDamages:DamageServiceNavDirections() { fun serializer(): KSerializer<TechnicalDamages> = RouteSerializer(this) }
    @Serializable
    data object SummaryDamages:DamageServiceNavDirections() { fun serializer(): KSerializer<SummaryDamages> = RouteSerializer(this) }
}

/**
 * The serializer the serialization compiler plugin generates for a route object, which the
 * Compose navigation graph looks up through the object's serializer() (that plugin is not part of
 * this build): no fields, named after the class.
 */
private class RouteSerializer<T : Any>(private val instance: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(instance.javaClass.name)

    override fun serialize(encoder: Encoder, value: T) = encoder.beginStructure(descriptor).endStructure(descriptor)

    override fun deserialize(decoder: Decoder): T = instance.also { decoder.beginStructure(descriptor).endStructure(descriptor) }
}
