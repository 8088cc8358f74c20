// Stands in for R8's "Md.b_2" (kotlin-reflect's internal type-system context): E the type's lower bound.
package Md

abstract class b_2 {
    abstract fun E(type: Od.e_2): Any?
}
