// Stands in for the R8-renamed kotlin.collections.CollectionsKt (toList as e0).
package xa

object m_2 {
    @JvmStatic
    fun <T> e0(items: Iterable<T>): List<T> = items.toList()
}
