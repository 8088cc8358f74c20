// Stands in for R8's "Ib.D_2" (a ktor request builder): i is its headers builder.
package Ib

open class D_2(@JvmField val i: B6.a_2)
