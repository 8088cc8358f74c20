// Stands in for R8's "Ld.d_2" (kotlin-reflect's internal AbstractTypeChecker): m whether the first type is a subtype of the second; here a type is a subtype of itself; q the KotlinTypeFactory simple type of a class.
package Ld

object d_2 {
    @JvmStatic
    fun m(state: L_2, subType: Any?, superType: Od.e_2): Boolean = subType == superType

    @JvmStatic
    fun q(attributes: Xc.h_2, descriptor: Wc.e_2, arguments: List<Q_2>): z_2 = z_2(attributes, descriptor, arguments)
}
