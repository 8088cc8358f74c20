// Stands in for R8's "Ld.e_2" (kotlin-reflect's internal AbstractTypeConstructor.Supertypes): a all supertypes, b those without cycles.
package Ld

class e_2(@JvmField val a: Collection<v_2>) {
    @JvmField var b: List<v_2> = a.toList()
}
