// Stands in for kotlinx.serialization.UnknownFieldException under its R8 name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package oe

internal typealias n_2 = kotlinx.serialization.UnknownFieldException
