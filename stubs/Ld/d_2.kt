// Stands in for R8's "Ld.d_2" (kotlin-reflect's internal AbstractTypeChecker): m whether the first type is a subtype of the second; here a type is a subtype of itself.
package Ld

object d_2 {
    @JvmStatic
    fun m(state: L_2, subType: Any?, superType: Od.e_2): Boolean = subType == superType
}
