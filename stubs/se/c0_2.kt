// Stands in for the kotlinx.serialization plugin helpers (missing-field check, empty array, enum serializers) under their R8 name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package se

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object c0_2 {
    /** EMPTY_SERIALIZER_ARRAY */
    @JvmField val b: Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /** throwMissingFieldException */
    @JvmStatic fun l(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)

    /** createSimpleEnumSerializer */
    @JvmStatic fun <T : Enum<T>> f(serialName: String, values: Array<T>): KSerializer<T> = createSimpleEnumSerializer(serialName, values)

    /** createAnnotatedEnumSerializer, with no class annotations */
    @JvmStatic fun <T : Enum<T>> e(serialName: String, values: Array<T>, names: Array<String?>, entryAnnotations: Array<Array<Annotation>?>): KSerializer<T> =
        createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null)
}
