// Stands in for kotlinx.serialization.PolymorphicSerializer under its R8 name.
package oe

typealias e_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
