// Stands in for kotlin.comparisons (compareValues, ...) under its R8 name.
package tc

object q_2 {
    @JvmStatic fun <T : Comparable<*>> b(a: T?, b: T?): Int = compareValues(a, b)
}
