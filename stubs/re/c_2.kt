// Stands in for kotlinx.serialization.encoding.Decoder and the CompositeDecoder calls under their R8 names.
package re

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/** beginStructure */
fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/** decodeElementIndex */
fun CompositeDecoder.m(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

/** decodeNullableSerializableElement */
fun <T : Any> CompositeDecoder.n(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

/** decodeSerializableElement */
fun <T> CompositeDecoder.g(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
    decodeSerializableElement(descriptor, index, deserializer, previousValue)

/** decodeStringElement */
fun CompositeDecoder.d(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

/** decodeIntElement */
fun CompositeDecoder.f(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

/** decodeLongElement */
fun CompositeDecoder.z(descriptor: SerialDescriptor, index: Int): Long = decodeLongElement(descriptor, index)

/** decodeDoubleElement */
fun CompositeDecoder.o(descriptor: SerialDescriptor, index: Int): Double = decodeDoubleElement(descriptor, index)

/** decodeBooleanElement */
fun CompositeDecoder.v(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)

/** endStructure */
fun CompositeDecoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)
