// Stands in for R8's "Ld.u_2" (kotlin-reflect's internal IntersectionTypeConstructor): b the intersected types, a the alternative, b() the type it makes.
package Ld

class u_2(types: Collection<v_2>) {
    @JvmField val b: LinkedHashSet<v_2> = LinkedHashSet(types)
    @JvmField var a: v_2? = null

    fun b(): u_2 = this
}
