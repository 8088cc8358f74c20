// Stands in for kotlinx.serialization.ContextualSerializer under its R8 name.
package oe

typealias a_2<T> = kotlinx.serialization.ContextualSerializer<T>
