// Stands in for kotlinx.serialization.encoding.Encoder and the CompositeEncoder calls under their R8 names.
package re

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

/** beginStructure */
fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

/** encodeSerializableValue */
fun <T> Encoder.g(serializer: SerializationStrategy<T>, value: T) = encodeSerializableValue(serializer, value)

/** encodeString */
fun Encoder.r(value: String) = encodeString(value)

/** shouldEncodeElementDefault */
fun CompositeEncoder.o(descriptor: SerialDescriptor, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)

/** encodeNullableSerializableElement */
fun <T : Any> CompositeEncoder.h(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

/** endStructure */
fun CompositeEncoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

/** encodeStringElement */
fun CompositeEncoder.A(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)

/** encodeIntElement, with the index first and the descriptor last */
fun CompositeEncoder.x(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)

/** encodeLongElement */
fun CompositeEncoder.y(descriptor: SerialDescriptor, index: Int, value: Long) = encodeLongElement(descriptor, index, value)

/** encodeSerializableElement */
fun <T> CompositeEncoder.z(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer, value)

/** encodeBooleanElement */
fun CompositeEncoder.s(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)

/** encodeDoubleElement */
fun CompositeEncoder.t(descriptor: SerialDescriptor, index: Int, value: Double) = encodeDoubleElement(descriptor, index, value)
