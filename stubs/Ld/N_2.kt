// Stands in for R8's "Ld.N_2" (kotlin-reflect's internal TypeConstructorSubstitution by map): a the map, b whether it approximates.
package Ld

class N_2(@JvmField val a: Map<*, Q_2>, @JvmField val b: Boolean)
