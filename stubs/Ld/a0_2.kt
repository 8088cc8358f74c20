// Stands in for R8's "Ld.a0_2" (kotlin-reflect's internal TypeUtils): k is the star projection of a type parameter.
package Ld

object a0_2 {
    @JvmStatic
    fun k(parameter: Wc.T_2, attributes: kd.a_2): Q_2 = Q_2(parameter.h())
}
