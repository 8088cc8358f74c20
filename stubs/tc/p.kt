// Stands in for R8's "tc.p" (kotlin.collections CollectionsKt): R joinToString, c0 plus, L first, n0 take, s0 toList.
package tc

object p {
    /** joinToString(separator, prefix, postfix) with the default mask of prefix (bit 1) and postfix (bit 2). */
    @JvmStatic
    fun R(iterable: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, mask: Int): String =
        iterable.joinToString(separator, if (mask and 2 != 0 || prefix == null) "" else prefix, if (mask and 4 != 0 || postfix == null) "" else postfix, transform = transform)

    @JvmStatic fun <T> c0(collection: Collection<T>, elements: Iterable<T>): List<T> = collection + elements

    @JvmStatic fun <T> L(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic fun <T> n0(iterable: Iterable<T>, count: Int): List<T> = iterable.take(count)

    @JvmStatic fun <T> s0(iterable: Iterable<T>): List<T> = iterable.toList()
    @JvmStatic fun <T> L(list: List<T>): T = list.first()
    @JvmStatic fun <T> N(list: List<T>): T? = list.firstOrNull()

    /** take(count), with the count first as compiled code passes it. */
    @JvmStatic fun <T> n0(count: Int, iterable: Iterable<T>): List<T> = iterable.take(count)
}
