// Stands in for R8's "Qc.e_2" (a merged holder class; kind 24 is ConstraintLayout-compose's createRefs() holder, which ConstraintLayout, served by no registry this build reaches, keeps): b the scope it hands references out of.
package Qc

@Suppress("UNUSED_PARAMETER")
class e_2(@JvmField val b: Any?, kind: Int)
