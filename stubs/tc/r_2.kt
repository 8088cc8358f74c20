// Stands in for kotlin.collections.CollectionsKt (listOf, the index range check, ...) under its R8 name.
package tc

object r_2 {
    /** throwIndexOverflow: an index that went past Int.MAX_VALUE. */
    @JvmStatic fun q(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic fun <T> k(elements: Array<out T>): List<T> = elements.asList()

    /** Checks a [fromIndex, toIndex) range against a collection of [size]. */
    @JvmStatic fun o(size: Int, fromIndex: Int, toIndex: Int) {
        when {
            fromIndex > toIndex -> throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            fromIndex < 0 -> throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            toIndex > size -> throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
