// Stands in for R8's "Ud.k_2" (kotlin-reflect's internal collection utils): a adds an element when it is not null.
package Ud

object k_2 {
    @JvmStatic
    fun <T> a(list: MutableCollection<T>, element: T?) {
        if (element != null) list.add(element)
    }
}
