// Stands in for R8's "tc.q_2" (kotlin.collections CollectionsKt__CollectionsJVMKt): e is listOf(element).
package tc

object q_2 {
    @JvmStatic fun <T> e(element: T): List<T> = listOf(element)
}
