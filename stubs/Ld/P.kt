// Stands in for R8's "Ld.P" (kotlin-reflect's internal erasure key): a the type parameter, b its attributes.
package Ld

class P(@JvmField val a: Wc.T_2, @JvmField val b: kd.a_2)
