// Stands in for R8's "Ld.c0_2" (kotlin-reflect's internal UnwrappedType): b0 its constructor, whose f is the declaration; h whether it is an error type.
package Ld

abstract class c0_2 {
    abstract fun b0(): Constructor

    abstract fun h(): Boolean

    abstract class Constructor {
        abstract fun f(): Any?
    }
}
