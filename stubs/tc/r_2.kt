// Stands in for R8's "tc.r_2" (kotlin.collections CollectionsKt__CollectionsKt): k is listOf(vararg elements).
package tc

object r_2 {
    @JvmStatic fun <T> k(elements: Array<out T>): List<T> = elements.asList()
}
