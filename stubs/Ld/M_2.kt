// Stands in for R8's "Ld.M_2" (kotlin-reflect's internal type-parameter holder): f the upper-bound owner, whose h() is the default type.
package Ld

abstract class M_2 {
    abstract fun f(): Owner?

    abstract class Owner {
        abstract fun h(): Any?
    }
}
