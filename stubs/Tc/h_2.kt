// Stands in for R8's "Tc.h_2" (kotlin-reflect's internal built-in class id): t its name.
package Tc

abstract class h_2 {
    abstract fun t(): Any?
}
