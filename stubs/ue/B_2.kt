// Stands in for the JSON composite encoder under its R8 name; its element calls are in stubs/re/d_2.kt.
package ue

typealias B_2 = kotlinx.serialization.encoding.CompositeEncoder
