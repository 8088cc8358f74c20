// Stands in for R8's "Wc.T_2" (kotlin-reflect's internal TypeParameterDescriptor): a the original, h the default type, n the type constructor, upperBounds, f_4 the container.
package Wc

abstract class T_2 {
    abstract fun a(): T_2
    abstract fun h(): Ld.v_2
    abstract fun n(): Any
    abstract val upperBounds: List<Ld.v_2>
    abstract fun f_4(): Any?
}
