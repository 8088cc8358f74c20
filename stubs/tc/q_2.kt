// Stands in for R8's "tc.q_2" (kotlin.collections / kotlin.comparisons helpers): e is listOf(element), b compareValues.
package tc

object q_2 {
    @JvmStatic fun <T> e(element: T): List<T> = listOf(element)

    @JvmStatic fun <T : Comparable<*>> b(a: T?, b: T?): Int = compareValues(a, b)
}
