// Stands in for R8's "Qc.e_2" (a merged holder class; kind 24 is ConstraintLayout-compose's createRefs() holder, kept in h1.m_2's plain scope): b the scope it hands references out of.
package Qc

@Suppress("UNUSED_PARAMETER")
class e_2(@JvmField val b: Any?, kind: Int)
