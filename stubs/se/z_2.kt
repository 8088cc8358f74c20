// Stands in for R8's "se.z_2" (kotlinx-serialization's generated descriptor, read through the public SerialDescriptor): e its element names.
package se

import kotlinx.serialization.descriptors.SerialDescriptor

/** names */
val SerialDescriptor.e: List<String>
    get() = List(elementsCount) { getElementName(it) }
