// Stands in for the kotlinx.serialization.Serializable annotation under its R8 name.
package oe

typealias i_2 = kotlinx.serialization.Serializable
