// Stands in for R8's "be.a_2" (kotlin-reflect's internal erasure projections): b projects a parameter onto its erased upper bound.
package be

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(parameter: Wc.T_2, attributes: kd.a_2, eraser: Kd.o_2, erasedUpperBound: Ld.v_2): Ld.Q_2 = Ld.Q_2(erasedUpperBound)
}
