// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its R8 name (j = addElement).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package se

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A subclass of the library descriptor, so descriptors that the library builds itself are not e0_2
 * and have no j.
 */
internal open class e0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    fun j(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
