// Stands in for R8's "Tc.n_2" (kotlin-reflect's internal StandardNames): e the name "count".
package Tc

object n_2 {
    @JvmField val e: ud.f_2 = ud.f_2("count")
}
