// Stands in for R8's "Ld.v_2" (kotlin-reflect's internal KotlinType): q0 refines it with a type refiner.
package Ld

abstract class v_2 {
    abstract fun q0(refiner: Md.f_2): v_2
}
