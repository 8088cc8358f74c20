// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under its R8 name.
package qe

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
