// Stands in for R8's "Ld.X_2" (kotlin-reflect's internal TypeSubstitutor): a its substitution.
package Ld

class X_2(@JvmField val a: N_2)
