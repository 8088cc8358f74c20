// Stands in for kotlin.collections.CollectionsKt (toList, ...) under its R8 name.
package tc

object p {
    @JvmStatic fun <T> s0(iterable: Iterable<T>): List<T> = iterable.toList()
    @JvmStatic fun <T> L(list: List<T>): T = list.first()
    @JvmStatic fun <T> N(list: List<T>): T? = list.firstOrNull()
}
