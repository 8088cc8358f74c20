// Stands in for R8's "Zd.b_2" (kotlinx.collections.immutable ImmutableList).
package Zd

typealias b_2 = kotlinx.collections.immutable.ImmutableList<*>
