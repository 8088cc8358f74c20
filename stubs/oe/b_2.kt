// Stands in for kotlinx.serialization.KSerializer under its R8 name.
package oe

typealias b_2<T> = kotlinx.serialization.KSerializer<T>
