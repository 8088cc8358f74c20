// Stands in for R8's "Ld.g_2" (kotlin-reflect's internal AbstractTypeConstructor): d the loop check, c the default supertype, k the supertypes it keeps.
package Ld

abstract class g_2 {
    open fun d() {}

    abstract fun c(): v_2?

    open fun k(supertypes: List<v_2>): List<v_2> = supertypes
}
